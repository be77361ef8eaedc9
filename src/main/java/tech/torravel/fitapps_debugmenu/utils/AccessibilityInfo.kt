package tech.torravel.fitapps_debugmenu.utils

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Applies [update] to the view's accessibility node and sends the node's text back to the view as
 * a set-text action, the way an accessibility client would.
 */
fun View.updateAccessibilityInfo(update: (AccessibilityNodeInfo) -> Unit) {
    val info = createAccessibilityNodeInfo()
    update(info)
    val arguments = Bundle()
    arguments.putString(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, info.text?.toString())
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_SET_TEXT, arguments)
}
