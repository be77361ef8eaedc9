package tech.torravel.fitapps_debugmenu.sections.base.elements

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope

/**
 * One row of a debug menu section. The menu shows createView; DebugMenuReceiver finds the row by
 * id and runs performAction, or readData for a "-r" command.
 */
interface SectionElement {
    val id: String?
    fun createView(context: Context, scope: LifecycleCoroutineScope): View
    fun performAction(vararg args: String)
    suspend fun readData(args: Array<String>): Any?
}

/**
 * The id a command names a row by: "Force Paid" becomes "force_paid".
 */
fun CharSequence.toId(): String = toString().trim().lowercase().replace(Regex("[^a-z0-9]+"), "_")
