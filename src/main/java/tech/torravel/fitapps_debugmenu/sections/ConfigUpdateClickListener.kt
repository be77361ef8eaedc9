/*
 * Sends a config update on click: the current texts of the key and value fields go to the
 * element's updateConfigValue action as a key and value pair.
 */
package tech.torravel.fitapps_debugmenu.sections

import android.view.View
import android.widget.EditText

class ConfigUpdateClickListener(
    private val element: UpdateConfigValueElement,
    private val keyEditText: EditText,
    private val valueEditText: EditText
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The texts are read at click time, not at construction, so the latest edits are sent;
        // empty fields pass empty strings.
        element.actions.updateConfigValue(
            key = keyEditText.text.toString(),
            value = valueEditText.text.toString()
        )
    }
}
