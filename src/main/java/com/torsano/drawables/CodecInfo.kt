/*
 * Turns an ExoPlayer Format into display lines for the stats overlay. describeFormat first tries
 * to read the codecs string as an AVC tag, and if that fails, as an HEVC tag. At most one parsed
 * object survives, and its text becomes a leading line. Three lines always follow: MIME type and
 * codecs, size with frame rate and bitrate, then channel count and sample rate. The list therefore
 * holds three or four entries.
 */
package com.torsano.drawables

import com.google.android.exoplayer2.Format

abstract class CodecInfo {
    companion object {
        fun describeFormat(format: Format): ArrayList<String> {
            val out = ArrayList<String>()
            var local: Any? = null
            val codecs = format.codecs
            // "avc1.<hex>": the hex value packs three byte-sized fields
            val avcLevel = if (codecs != null) {
                val codecParts = codecs.split(".")
                if (codecParts.size == 2 && codecParts[0] == "avc1") {
                    // Radix 16, so "avc1.64001F" gives 0x64001F, and the fields below come out as
                    // 0x64 (100), 0x1F (31) and 0x00, in that argument order. A non-hex suffix
                    // gives null, and no codec line is added.
                    val profile = codecParts[1].toIntOrNull(16)
                    if (profile != null) {
                        AvcProfileInfo(
                            (profile.shr(16)) and 0xFF,
                            profile and 0xFF,
                            (profile.shr(8)) and 0xFF
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
            if (avcLevel != null) {
                local = avcLevel
            } else if (codecs != null) {
                val codecParts = codecs.split(".")
                if (codecParts.size >= 4 && codecParts[0] == "hvc1") {
                    // any unparsable part leaves the codec description out
                    local = run hevc@{
                        val generalProfileSpace = codecParts[1]
                        // The third part must be hex, but its value is not kept.
                        codecParts[2].toIntOrNull(16) ?: return@hevc null
                        val tierFlag = codecParts[3]
                        // Needs the tier letter plus at least two digits, so "L93" passes and "L9"
                        // does not.
                        if (tierFlag.length < 3) return@hevc null
                        val tier = when (tierFlag.first()) {
                            'L' -> false
                            'H' -> true
                            else -> return@hevc null
                        }
                        // Decimal level after the letter, divided by three when passed on: "L93"
                        // gives 93 and then 31.
                        val level = tierFlag.drop(1).toIntOrNull() ?: return@hevc null

                        // Every part from index 4 on is read as hex, so "B0" becomes 176. With
                        // exactly four parts the list is empty.
                        val constraint = (4 until codecParts.size).map { codecParts[it].toIntOrNull(16) ?: return@hevc null }
                        CodecTierInfo(
                            generalProfileSpace,
                            tier,
                            level / 3,
                            ArrayList(constraint),
                        )
                    }
                }
            }
            if (local != null) {
                // The leading space sets this line apart from the indented lines below. Its text
                // comes from the parsed object's toString.
                out.add(" $local")
            }

            out.add("  sampleMime=${format.sampleMimeType} codecs=${format.codecs}")
            out.add("  dim=[${format.width}; ${format.height}] fps=${format.frameRate} bitrate=${format.bitrate}")
            out.add("  channels=[${format.channelCount}; ${format.sampleRate}]")
            return out
        }
    }
}
