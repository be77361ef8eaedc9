/*
 * Runs debug-menu commands delivered by broadcast. onReceive takes only the debug-action intent
 * with a command extra, keeps the broadcast alive with goAsync, and runs the command on the IO
 * dispatcher. performCommand splits the command into section name, action name and arguments. It
 * finds the first available section with that key and the matching built element, then reads data
 * for onDataRead or performs the action.
 */
package tech.torravel.fitapps_debugmenu.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tech.torravel.fitapps_debugmenu.sections.base.DebugSection
import tech.torravel.fitapps_debugmenu.sections.base.buildElements

internal class DebugMenuReceiver(private val sectionsProvider: () -> List<DebugSection>, private val onDataRead: (String) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION_DEBUG_MENU_DEBUG_ACTION -> {
                val command = intent.getStringExtra(ACTION_PARAM_COMMAND) ?: return
                // goAsync lets the work outlive onReceive; the finally block calls finish once,
                // even when the command throws.
                val pendingResult = goAsync()
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        performCommand(context, command)
                    } finally {
                        pendingResult.finish()
                    }
                }
            }
        }
    }

    // Command format: "section/action[:arg1,arg2,...]"; a leading "-r" argument passes the result to onDataRead
    private suspend fun performCommand(context: Context, command: String) {
        val (path, arguments) = command.parseIntoActionAndArguments()
        // Extra slashes are ignored, while a path with no slash throws on destructuring.
        val (sectionName, actionName) = path.split("/")
        val section = sectionsProvider()
            .filter { it.isAvailable(context) }
            .firstOrNull { it.getKey() == sectionName }
            ?: error("section $sectionName not found")

        val action = section.buildElements(context)
            .firstOrNull { it.id == actionName }
            ?: error("action $actionName not found in section $sectionName")

        // Example: "sec/act:-r,5" gives args ["-r","5"], so readData receives ["5"].
        val args = arguments?.split(",") ?: emptyList()

        if (args.firstOrNull() == "-r") {
            val data = action.readData(args.drop(1).toTypedArray())
            onDataRead(data.toString())
        } else {
            action.performAction(*args.toTypedArray())
        }
    }

    private fun String.parseIntoActionAndArguments(): Pair<String, String?> {
        // Only the first ':' separates; later colons stay in the arguments.
        return indexOf(':')
            .let { separatorIndex ->
                if (separatorIndex != -1) Pair(
                    substring(0, separatorIndex),
                    substring(separatorIndex).removePrefix(":")
                )
                else Pair(this, null)
            }
    }

    companion object {
        internal const val ACTION_DEBUG_MENU_DEBUG_ACTION = "tech.torravel.debug_menu.debug_action"
        private const val ACTION_PARAM_COMMAND = "command"
    }
}
