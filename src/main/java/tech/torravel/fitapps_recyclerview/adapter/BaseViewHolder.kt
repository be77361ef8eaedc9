package tech.torravel.fitapps_recyclerview.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A row holding a view binding; [bind] shows the [item] set last. */
abstract class BaseViewHolder<T, VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root) {

    private var boundItem: Any? = null

    /** The item shown in this row; read it only after the row was bound. */
    @Suppress("UNCHECKED_CAST")
    val item: T
        get() = boundItem as T

    fun bind(item: T) {
        boundItem = item
        bind()
    }

    abstract fun bind()

    /** Keeps the row's view state (such as a nested list's scroll) before the row is recycled. */
    open fun saveState() = Unit

    /** Brings back the view state kept for the item just bound. */
    open fun restoreState() = Unit
}
