/*
 * Focus requests that log and swallow exceptions, plus a suspending variant that makes repeated
 * attempts.
 */
package tech.torravel.walkfit.utils.extension

import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.delay

import tech.torravel.fitapps_core.utils.GlobalExceptionLogger

fun FocusRequester.tryRequestFocus() = try {
    requestFocus()
    true
} catch (e: Exception) {
    GlobalExceptionLogger.log(e)
    false
}

suspend fun FocusRequester.tryRequestFocusWithRetry() {
    // Always makes three attempts, even after one succeeds, and waits 300 ms only after a failed
    // one.
    repeat(3) {
        if (!tryRequestFocus()) {
            delay(300L)
        }
    }
}
