/*
 * A SwitchCompat row whose checked state is mirrored in checked, from user toggles and from
 * commands alike. readData reports it as "true" or "false".
 */
package tech.torravel.fitapps_debugmenu.sections.base.elements

import android.content.Context
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.LifecycleCoroutineScope

/**
 * An on/off row; [onChecked] gets every change, from the view or from a command ("true"/"false").
 */
class SwitchSectionElement(
    val text: String,
    private var checked: Boolean,
    private val onChecked: (Boolean) -> Unit,
    override val id: String,
) : SectionElement {

    override fun createView(context: Context, scope: LifecycleCoroutineScope): View =
        SwitchCompat(context).apply {
            text = this@SwitchSectionElement.text
            isChecked = checked
            setOnCheckedChangeListener { _, isChecked ->
                checked = isChecked
                onChecked(isChecked)
            }
        }

    override fun performAction(vararg args: String) {
        // toBooleanStrictOrNull accepts only exactly "true" or "false", so "True" or "1" throws. A
        // switch already on screen is not moved.
        checked = checkNotNull(args.firstOrNull()?.toBooleanStrictOrNull()) { "element $id require one boolean argument" }
        onChecked(checked)
    }

    override suspend fun readData(args: Array<String>): Any? = checked.toString()
}
