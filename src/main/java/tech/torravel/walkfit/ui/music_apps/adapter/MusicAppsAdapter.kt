/*
 * Adapter for the music app grid: it stores the ApplicationInfo list in the base class and makes a
 * MusicAppViewHolder for each row, passing on the click callback from the dialog.
 */
package tech.torravel.walkfit.ui.music_apps.adapter

import android.content.pm.ApplicationInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tech.torravel.fitapps_recyclerview.adapter.BaseRecyclerAdapter
import tech.torravel.walkfit.databinding.ItemAppBinding

class MusicAppsAdapter(
    items: ArrayList<ApplicationInfo>,
    private val clickListener: (ApplicationInfo) -> Unit
) : BaseRecyclerAdapter<ApplicationInfo>() {

    /**
     * The list is kept as given, without copying or filtering, so its order is the order on
     * screen.
     */
    init {
        this.items = items
    }

    /**
     * Every row uses the same layout, so viewType is ignored; this method only inflates the view
     * and sets the click callback, and binds no item itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MusicAppViewHolder(binding, clickListener)
    }
}
