/*
 * Provides an otherwise empty view that accessibility-based tools can find by a fixed resource
 * name and type text into. Each non-blank text it receives is sent out as a broadcast that carries
 * the text as a command extra.
 */
package tech.torravel.fitapps_debugmenu.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class DebugCommandReceiverView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View(context, attrs, defStyleAttr) {

    companion object {
        private const val ACTION_DEBUG = "tech.torravel.debug_menu.debug_action"
        private const val DEBUG_COMMAND_KEY = "command"
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)

        // A fixed id and the set-text action let automation find this node and send it text.
        info?.viewIdResourceName = "debug_command_receiver"
        info?.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_TEXT)
    }

    // Text set through accessibility is forwarded as a debug command broadcast
    override fun performAccessibilityAction(action: Int, arguments: Bundle?): Boolean {
        super.performAccessibilityAction(action, arguments)
        if (action == AccessibilityNodeInfo.ACTION_SET_TEXT) {
            val command = arguments?.getString(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE)
            // Null or blank text sends no broadcast.
            if (!command.isNullOrBlank()) {
                val intent = Intent(ACTION_DEBUG)
                intent.putExtra(DEBUG_COMMAND_KEY, command)
                context.sendBroadcast(intent)
            }
        }
        // Returns true for every action, whatever super returned and whether or not a broadcast
        // was sent.
        return true
    }
}
