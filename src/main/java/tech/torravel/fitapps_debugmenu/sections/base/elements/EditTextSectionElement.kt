/*
 * A row with a label and a one-line text field. Both the keyboard's Done action and a debug
 * command go through performAction, which stores the text and hands it to onNewValue. readData
 * returns the stored text.
 */
package tech.torravel.fitapps_debugmenu.sections.base.elements

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope

/**
 * A titled text field; [onNewValue] gets the text when editing is done, or a command's argument.
 */
class EditTextSectionElement(
    val title: String,
    private var value: String?,
    private val inputType: Int,
    private val onNewValue: (String) -> Unit,
    override val id: String,
) : SectionElement {

    override fun createView(context: Context, scope: LifecycleCoroutineScope): View =
        LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(TextView(context).apply { text = title })
            addView(EditText(context).apply {
                inputType = this@EditTextSectionElement.inputType
                // Shows Done on the keyboard, which fires the listener below.
                imeOptions = EditorInfo.IME_ACTION_DONE
                setText(value)
                // Runs on any editor action. Returning false lets the default handling, such as
                // closing the keyboard, go on.
                setOnEditorActionListener { view, _, _ ->
                    performAction(view.text.toString())
                    false
                }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }

    /**
     * Extra arguments are ignored, and no arguments throws IllegalStateException. A command does
     * not change the text of a field already on screen, but a view created later starts from the
     * new value.
     */
    override fun performAction(vararg args: String) {
        val newValue = checkNotNull(args.firstOrNull()) { "element $id require one argument" }
        value = newValue
        onNewValue(newValue)
    }

    /**
     * Args are ignored; this returns the last value set.
     */
    override suspend fun readData(args: Array<String>): Any? = value
}
