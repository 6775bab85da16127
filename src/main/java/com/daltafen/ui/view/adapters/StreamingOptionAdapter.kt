/*
 * Lists streaming options, inflating one row layout per item and giving each holder the click
 * callback. Rows, the count and binding all read a private streams list. setStreams replaces that
 * list and refreshes every row, and setData casts its input to the list type and passes it on. The
 * DiffUtil callback given to ListAdapter matches items by url and compares description, icon,
 * title and type. It applies only to lists passed to submitList, not to streams.
 */
package com.daltafen.ui.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belravel.nba.warriors.R
import app.ui.adapter.DataReceiver
import app.model.StreamingOptionsObject.StreamingOption
import app.ui.holders.StreamItemHolder

class StreamingOptionAdapter(private val streamClickCallback: (String, String) -> Unit) :
    ListAdapter<StreamingOption.AppStreamingOption, StreamItemHolder>(object :
        DiffUtil.ItemCallback<StreamingOption.AppStreamingOption>() {
        override fun areItemsTheSame(
            oldItem: StreamingOption.AppStreamingOption,
            newItem: StreamingOption.AppStreamingOption
        ): Boolean {
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(
            oldItem: StreamingOption.AppStreamingOption,
            newItem: StreamingOption.AppStreamingOption
        ): Boolean {
            return oldItem.description == newItem.description
                    && oldItem.icon == newItem.icon
                    && oldItem.title == newItem.title
                    && oldItem.type == newItem.type
        }

    }),
    DataReceiver<Any> {

    private var streams: List<StreamingOption.AppStreamingOption> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamItemHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_streaming_option, parent, false)
        return StreamItemHolder(view, streamClickCallback)
    }

    override fun onBindViewHolder(holder: StreamItemHolder, position: Int) {
        holder.bind(streams[position])
    }

    override fun getItemCount(): Int {
        return streams.size
    }

    // Replaces the whole list and redraws every row; no diff is run here.
    fun setStreams(data: List<StreamingOption.AppStreamingOption>) {
        streams = data
        notifyDataSetChanged()
    }

    override fun setData(data: Any?) {
        setStreams(data as List<StreamingOption.AppStreamingOption>)
    }
}
