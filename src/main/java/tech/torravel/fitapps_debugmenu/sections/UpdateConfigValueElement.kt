package tech.torravel.fitapps_debugmenu.sections

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleCoroutineScope
import tech.torravel.fitapps_debugmenu.sections.base.elements.SectionElement

/**
 * A key field, a value field and an Update button that writes the value into the debug remote
 * config under the key. A command passes "key,value"; "-r,key" reads the key's current value.
 */
class UpdateConfigValueElement(
    val actions: RemoteConfigSection.Actions,
) : SectionElement {

    override val id: String = "update_config_value"

    override fun createView(context: Context, scope: LifecycleCoroutineScope): View =
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val keyEditText = EditText(context).apply { hint = "key" }
            val valueEditText = EditText(context).apply { hint = "value" }
            addView(keyEditText)
            addView(valueEditText)
            addView(Button(context).apply {
                text = "Update"
                setOnClickListener(ConfigUpdateClickListener(this@UpdateConfigValueElement, keyEditText, valueEditText))
            })
        }

    override fun performAction(vararg args: String) {
        require(args.size == 2) { "element $id require two arguments: key and value" }
        actions.updateConfigValue(key = args[0], value = args[1])
    }

    override suspend fun readData(args: Array<String>): Any? =
        actions.getConfigValue(checkNotNull(args.firstOrNull()) { "element $id require the key" })
}
