/*
 * Binds list items to BaseViewHolder rows; row view state is saved when a row is recycled and
 * restored after each bind.
 */
package tech.torravel.fitapps_recyclerview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A list adapter whose rows are [BaseViewHolder]s, diffed with [diffCallback]. */
abstract class BaseListAdapter<T : Any>(
    diffCallback: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, BaseViewHolder<*, *>>(diffCallback) {

    abstract fun onCreateViewHolder(parent: RecyclerView): BaseViewHolder<*, *>

    /**
     * The cast holds because RecyclerView passes itself as the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> =
        onCreateViewHolder(parent as RecyclerView)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        (holder as BaseViewHolder<T, *>).bind(getItem(position))
        // Restore runs after bind so the holder knows which item's state to bring back.
        holder.restoreState()
    }

    override fun onViewRecycled(holder: BaseViewHolder<*, *>) {
        holder.saveState()
        super.onViewRecycled(holder)
    }
}
