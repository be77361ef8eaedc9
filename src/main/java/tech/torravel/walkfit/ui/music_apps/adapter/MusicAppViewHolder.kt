/*
 * Shows one installed app in the grid as its icon and label and sends the bound ApplicationInfo to
 * the click callback when the row is tapped.
 */
package tech.torravel.walkfit.ui.music_apps.adapter

import android.content.pm.ApplicationInfo
import tech.torravel.fitapps_recyclerview.adapter.BaseViewHolder
import tech.torravel.walkfit.databinding.ItemAppBinding

class MusicAppViewHolder(
    binding: ItemAppBinding,
    val clickListener: (ApplicationInfo) -> Unit
) : BaseViewHolder<ApplicationInfo, ItemAppBinding>(binding) {

    /**
     * The icon and label are read from the package manager of the row's own context for the
     * current item.
     */
    override fun bind() {
        binding.apply {
            with(root.context) {
                separator.background = packageManager.getApplicationIcon(item)
                label.text = packageManager.getApplicationLabel(item)
            }
        }
    }

    /**
     * The listener reads item when the click happens, so it uses whatever was bound last.
     */
    init {
        binding.root.setOnClickListener {
            clickListener(item)
        }
    }
}
