/*
 * Click handler whose mode decides the types that target and extra are cast to. In any non-zero
 * mode, it runs a dialog button's callback with its AlertBottomDialog and then dismisses the
 * dialog if the button has no callback or asks to dismiss on click.
 */
package dialoglisteners

import android.view.View
import tech.torravel.fitapps_dialog.alert.AlertBottomDialog
import tech.torravel.fitapps_dialog.alert.Config
import tech.torravel.fitapps_recyclerview.adapter.BaseListAdapter
import tech.torravel.fitapps_recyclerview.adapter.BaseViewHolder

class DialogButtonClickListener(
    private val target: Any,
    private val mode: Int,
    private val extra: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode) {
            0 -> run {
                target as BaseListAdapter<*>
                extra as BaseViewHolder<*, *>

                // This path always ends in a NullPointerException
                throw NullPointerException()
            }
            else -> {
                target as Config.Button
                extra as AlertBottomDialog
                target.clickListener?.invoke(extra)
                when {
                    // Dismissal comes after the callback, so the callback still sees the open
                    // dialog; a null dialog is skipped.
                    target.clickListener == null || target.dismissOnClick -> extra.dialog?.dismiss()
                }
            }
        }
    }
}
