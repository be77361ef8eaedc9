/*
 * Debug-menu button element. createView makes a Button that runs onClick, and an optional flow of
 * Button-receiver blocks restyles that button while the scope is active. performAction calls
 * onClick directly, with no view needed.
 */
package tech.torravel.fitapps_debugmenu.sections.base.elements

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ButtonSectionElement(
    val text: String,
    val onClick: () -> Unit,
    override val id: String,
    private val flow: Flow<Any?>? = null,
) : SectionElement {

    val description = text

    override fun createView(context: Context, scope: LifecycleCoroutineScope): View {
        val button = Button(context)
        button.text = text
        button.setOnClickListener {
            onClick()
        }

        // Each emitted block is applied to the button
        flow?.let { f ->
            scope.launch {
                // Each emitted value is cast to Button.() -> Unit; a value of any other type fails
                // at the cast or at the call, inside the collector coroutine.
                f.collect { block ->
                    currentCoroutineContext().ensureActive()
                    @Suppress("UNCHECKED_CAST")
                    (block as Button.() -> Unit)(button)
                }
            }
        }

        return button
    }

    override fun performAction(vararg args: String) {
        onClick()
    }

    /**
     * A button holds no data to read, so this always returns null.
     */
    override suspend fun readData(args: Array<String>): Any? {
        return null
    }
}
