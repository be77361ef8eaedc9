/*
 * Wraps one directory as a debug-menu element whose row shows the directory's size and a Clear
 * button; clicking deletes the directory and its contents recursively, then recomputes the shown
 * size. It has no action and no readable data.
 */
package tech.torravel.fitapps_debugmenu.sections

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import java.io.File
import tech.torravel.fitapps_debugmenu.sections.base.elements.SectionElement
import tech.torravel.fitapps_debugmenu.sections.base.elements.toId

internal class CacheInfoElement(
    private val directory: File,
    label: String,
) : SectionElement {

    /**
     * The id is derived from the label, so two elements with the same label share an id.
     */
    override val id: String = label.toId()

    val title: String = label

    fun name(): String = title

    override fun createView(context: Context, scope: LifecycleCoroutineScope): View {
        // `lateinit` lets the click lambda refer to the very view it is passed into; the lambda
        // only runs after assignment.
        lateinit var info: CacheSection.CacheInfo
        info = CacheSection.CacheInfo(context, title = title, file = directory, onClickListener = {
            // Clears the directory and refreshes the shown size
            directory.deleteRecursively()
            info.updateSizeText()
        })

        return info
    }

    override fun performAction(vararg args: String) {
        // Every call throws.
        throw IllegalStateException("element $id can't perform an action")
    }

    override suspend fun readData(args: Array<String>): Any? {
        return null
    }
}
