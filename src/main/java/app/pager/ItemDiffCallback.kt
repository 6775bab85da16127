/*
 * Lets DiffUtil compare two RollingClip lists by hash alone, so an item counts as the same and
 * unchanged exactly when the hashes match; any change in hash shows up as a removal plus an
 * insertion.
 */
package app.pager

import androidx.recyclerview.widget.DiffUtil

internal class ItemDiffCallback(
    private val old: List<RollingClip>,
    private val new: List<RollingClip>,
) : DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        old[oldItemPosition].hash == new[newItemPosition].hash

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        old[oldItemPosition].hash == new[newItemPosition].hash

    override fun getNewListSize(): Int = new.size

    override fun getOldListSize(): Int = old.size
}
