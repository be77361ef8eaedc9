/*
 * Toggles the expanded flag of an object or array node, or shows a toast when it was built with a
 * Context.
 */
package tech.torravel.fitapps_debugmenu.remote_config.ui

import android.content.Context
import tech.torravel.fitapps_core_android.extention.showToast

class ClickAction(private val item: Any) : Function0<Unit> {
    /**
     * Checked once at construction; a Context item stands for the root, which is never toggled.
     */
    private val root = item is Context

    override fun invoke() {
        if (root) {
            val context = item as Context
            context.showToast("root object cannot be removed")
            return
        }

        when (item) {
            is RemoteConfigUiModel.Object -> item.expanded.run { value = !value }
            else -> (item as RemoteConfigUiModel.Array).expanded.run { value = !value }
        }
    }
}
