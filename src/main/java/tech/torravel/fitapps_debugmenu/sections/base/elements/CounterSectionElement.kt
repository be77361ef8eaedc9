/*
 * Debug-menu counter element. createView lays out a label beside a CounterView, forwards counter
 * changes to onValueChange, and seeds the counter from the first value of the value flow.
 * performAction parses its first argument as an Int and passes it to the same callback. readData
 * returns the flow's first value as text, so both work without a view.
 */
package tech.torravel.fitapps_debugmenu.sections.base.elements

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core_android.extention.getAttrValue
import tech.torravel.fitapps_debugmenu.widget.CounterView

class CounterSectionElement(
    private val value: Flow<Int>,
    private val onValueChange: (Int) -> Unit,
) : SectionElement {

    /**
     * This is always null, so the label shows no text and the performAction error message reads
     * "element null".
     */
    val description: String? = null

    override fun createView(context: Context, scope: LifecycleCoroutineScope): View {
        val mainView = LinearLayout(context).apply {
            setVerticalGravity(Gravity.CENTER_VERTICAL)
            orientation = LinearLayout.HORIZONTAL
        }

        val infoView = TextView(context).apply {
            text = this@CounterSectionElement.description
            context.getAttrValue(android.R.attr.textColorPrimary)?.let {
                setTextColor(it.toInt())
            }
        }

        mainView.addView(
            infoView,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                // Weight 1 makes the label take the leftover width, which pushes the counter to
                // the right end.
                weight = 1f
            })


        val counterView = CounterView(context).apply {
            setOnChangeCounterValue(object : CounterView.OnChangeCounterValue {
                override fun onValueChanged(value: Int) {
                    onValueChange(value)
                }
            })
        }
        mainView.addView(
            counterView, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )
        )

        scope.launch {
            // Only the first value is applied; later emissions do not update the counter view.
            value.take(1).collect {
                currentCoroutineContext().ensureActive()
                counterView.setCount(it)
            }
        }

        return mainView
    }

    override fun performAction(vararg args: String) {
        // Only the first argument is used: "5" gives 5, while no arguments or "abc" throw
        // IllegalStateException.
        val newValue = checkNotNull(args.firstOrNull()?.toIntOrNull()) { "element $description require one integer argument" }
        onValueChange(newValue)
    }

    override suspend fun readData(args: Array<String>): Any? {
        // This suspends until the flow emits; an empty flow throws NoSuchElementException.
        return value.first().toString()
    }

    override val id: String? = null
}
