/*
 * A clickable text row showing "title: value", redrawn on every emission of a flow. readData
 * formats the flow's first value the same way. A tap copies the shown text, and performAction
 * always throws.
 */
package tech.torravel.fitapps_debugmenu.sections.base.elements

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * A "title: value" row that follows [value]; a tap copies the shown text to the clipboard.
 */
class InfoSectionElement(
    val title: CharSequence,
    private val value: Flow<Any?>,
    private val valueFormatter: ((Any?) -> CharSequence?)?,
    override val id: String,
) : SectionElement {

    /**
     * With title "Cached flow" and no formatter, a null value shows "Cached flow: null". A
     * formatter that returns null also falls back to the raw value.
     */
    private fun format(data: Any?): String = "$title: ${valueFormatter?.invoke(data) ?: data}"

    /**
     * Only the title shows until the flow first emits. Collection stops when the scope's lifecycle
     * ends.
     */
    override fun createView(context: Context, scope: LifecycleCoroutineScope): View {
        val textView = TextView(context)
        textView.text = title
        textView.setOnClickListener { copyValue(it) }
        scope.launch { value.collect { textView.text = format(it) } }
        return textView
    }

    /**
     * Copies the whole shown text, title prefix included, under the title as the clip label.
     */
    fun copyValue(view: View) {
        val text = (view as TextView).text
        val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(title, text))
    }

    override fun performAction(vararg args: String) {
        throw IllegalStateException("element $id can't perform an action")
    }

    /**
     * Suspends until the flow emits once.
     */
    override suspend fun readData(args: Array<String>): Any? = format(value.first())
}
