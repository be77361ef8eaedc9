/*
 * Checks whether the intent's flags include the launched-from-history bit, ignoring other flags.
 */
package tech.torravel.walkfit.core.extensions

import android.content.Intent

fun Intent.isLaunchedFromHistory(): Boolean {
    return this.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
}
