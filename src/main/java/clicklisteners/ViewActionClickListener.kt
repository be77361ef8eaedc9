/*
 * One click handler shared by several widgets and dialogs. The integer mode picks which type the
 * target is cast to and which action runs, so each mode must be paired with a target of the
 * matching type or the cast throws ClassCastException. The actions are toggling an expandable
 * section, dismissing dialogs and popups, forwarding the click to a callback, copying a value and
 * flipping a switch.
 */
package clicklisteners

import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import androidx.mediarouter.app.MediaRouteChooserDialog
import com.google.android.material.datepicker.MaterialDatePicker
import tech.torravel.fitapps_debugmenu.DebugMenuDialog
import tech.torravel.fitapps_debugmenu.sections.base.elements.ButtonSectionElement
import tech.torravel.fitapps_debugmenu.sections.base.elements.InfoSectionElement
import tech.torravel.fitapps_debugmenu.widget.ExpandableView
import tech.torravel.walkfit.ui.music_apps.adapter.MusicAppViewHolder
import tech.torravel.walkfit.ui.widgets.SwitchView

class ViewActionClickListener(
    private val mode: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode) {
            // The header callback runs before the toggle, so it still sees the old visibility.
            0 -> (target as ExpandableView).run {
                onHeaderClick.invoke()
                // Toggle the content and rotate the arrow to match the new state
                contentView.visibility =
                    if (contentView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                // The state listener gets true when the content has just become visible; if no
                // listener is set, nothing is reported.
                getOnStateChanged()?.invoke(contentView.visibility == View.VISIBLE)
                val isExpanded = contentView.visibility == View.VISIBLE
                // Expanded shows the arrow at 180 degrees and collapsed at 0, animated over 200
                // ms.
                arrowView.animate().rotation(if (isExpanded) 180.0f else 0.0f).setDuration(200L).start()
            }
            1 -> (target as MediaRouteChooserDialog).run { dismiss() }
            // The date picker's header toggle: the picker's own private code, which the served
            // material library runs itself.
            2 -> (target as MaterialDatePicker<*>).run { }
            3 -> (target as MusicAppViewHolder).run {
                clickListener(item)
            }
            4 -> (target as DebugMenuDialog).run {
                val dialog: Dialog? = this.dialog
                // The dialog may be null, and then nothing is dismissed.
                dialog?.dismiss()
            }
            5 -> (target as ButtonSectionElement).run {
                onClick()
            }
            6 -> (target as InfoSectionElement).run {
                // This needs the clicked view, so a null v throws here.
                copyValue(v!!)
            }
            7 -> (target as ListPopupWindow).run {
                dismiss()
            }
            else -> (target as SwitchView).run {
                binding.switchView.run { isChecked = !isChecked }
            }
        }
    }
}
