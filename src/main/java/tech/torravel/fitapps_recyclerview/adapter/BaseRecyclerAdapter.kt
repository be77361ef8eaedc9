/*
 * Holds a plain item list and binds each BaseViewHolder row to the item at its position.
 */
package tech.torravel.fitapps_recyclerview.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView

/** An adapter over [items]; rows that are [BaseViewHolder]s are bound to their item. */
abstract class BaseRecyclerAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only assigning a new list refreshes the whole list; changing items in place notifies
     * nothing.
     */
    var items: ArrayList<T> = ArrayList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? BaseViewHolder<T, *>)?.bind(items[position])
    }
}
