/*
 * Wraps Android logging so debug and error text reaches Logcat only in debuggable builds, while
 * error always forwards a non-null throwable to GlobalExceptionLogger.
 */
package tech.torravel.fitapps_analytics.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger

class Logger(context: Context) {
    /**
     * Infix and binds tighter than !=, so the flags are masked before the comparison; the result
     * is read once, at construction.
     */
    val debuggable = 0 != context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE

    fun debug(tag: String, message: String) {
        if (debuggable) {
            Log.d(tag, message)
        }
    }

    fun error(tag: String, message: String, e: Throwable?) {
        if (debuggable) {
            Log.e(tag, message, e)
        }
        e?.let { GlobalExceptionLogger.log(it) }
    }
}
