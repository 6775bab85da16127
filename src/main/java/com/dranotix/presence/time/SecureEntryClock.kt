package com.dranotix.presence.time

import android.content.Context
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.Executors

/**
 * The clock that rotating entry codes are drawn against: the device clock corrected by the offset
 * that an SNTP query to the NTP host last measured. One clock per host for the process.
 */
class SecureEntryClock private constructor(private val ntpHost: String) {

    @Volatile
    private var offsetMillis: Long = 0L

    /** Measures the offset once more, in the background. */
    fun sync() {
        executor.execute {
            runCatching { offsetMillis = queryOffset() }
        }
    }

    /** Takes the first measurement when the SDK starts. */
    fun start() = sync()

    private fun queryOffset(): Long {
        DatagramSocket().use { socket ->
            socket.soTimeout = TIMEOUT_MILLIS
            val request = ByteArray(PACKET_SIZE)
            request[0] = 0x1B // version 3, client mode
            val address = InetAddress.getByName(ntpHost)
            val sentAt = System.currentTimeMillis()
            socket.send(DatagramPacket(request, request.size, address, NTP_PORT))
            val response = DatagramPacket(ByteArray(PACKET_SIZE), PACKET_SIZE)
            socket.receive(response)
            val receivedAt = System.currentTimeMillis()
            val serverReceive = readTimestamp(response.data, 32)
            val serverTransmit = readTimestamp(response.data, 40)
            return ((serverReceive - sentAt) + (serverTransmit - receivedAt)) / 2
        }
    }

    /** An NTP timestamp (seconds since 1900 and a fraction) as Unix milliseconds. */
    private fun readTimestamp(data: ByteArray, offset: Int): Long {
        var seconds = 0L
        var fraction = 0L
        for (i in 0 until 4) {
            seconds = (seconds shl 8) or (data[offset + i].toLong() and 0xFF)
            fraction = (fraction shl 8) or (data[offset + 4 + i].toLong() and 0xFF)
        }
        return (seconds - SECONDS_1900_TO_1970) * 1000L + fraction * 1000L / 0x100000000L
    }

    companion object {
        private const val DEFAULT_NTP_HOST = "pool.ntp.org"
        private const val NTP_PORT = 123
        private const val PACKET_SIZE = 48
        private const val TIMEOUT_MILLIS = 5000
        private const val SECONDS_1900_TO_1970 = 2208988800L
        private val executor = Executors.newSingleThreadExecutor()
        private val clocks = HashMap<String, SecureEntryClock>()

        @JvmStatic
        fun getInstance(context: Context): SecureEntryClock = getInstance(context, DEFAULT_NTP_HOST)

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, ntpHost: String): SecureEntryClock =
            clocks.getOrPut(ntpHost.trim()) { SecureEntryClock(ntpHost.trim()) }
    }
}
