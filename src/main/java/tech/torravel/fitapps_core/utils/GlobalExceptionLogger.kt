package tech.torravel.fitapps_core.utils

import android.util.Log

/**
 * Reports caught exceptions to the crash reporter that the app registers at start-up. Until then,
 * and in debug builds, they are written to the log as well.
 */
object GlobalExceptionLogger {

    private var isDebug = true
    private var reporter: ((Throwable) -> Unit)? = null

    fun initialize(isDebug: Boolean, reporter: (Throwable) -> Unit) {
        this.isDebug = isDebug
        this.reporter = reporter
    }

    @JvmStatic
    fun log(throwable: Throwable) {
        val reporter = reporter
        if (isDebug || reporter == null) {
            Log.e("GlobalExceptionLogger", throwable.message, throwable)
        }
        reporter?.invoke(throwable)
    }

    /** Reports [throwable], as [log]. */
    fun logError(throwable: Throwable) = log(throwable)

    /** Reports [throwable], as [log]. */
    fun logException(throwable: Throwable) = log(throwable)

    /** Reports [throwable], as [log]. */
    fun report(throwable: Throwable) = log(throwable)
}
