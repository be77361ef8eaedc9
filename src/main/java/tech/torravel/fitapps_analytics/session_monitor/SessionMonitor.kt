/*
 * Turns a flow of Boolean values into session start and end callbacks. startMonitoring collects
 * the flow in a coroutine launched in the given scope: true opens a session and false closes it.
 * sessionStart is the shared state that marks an open session, so a repeated value changes
 * nothing. analyticsManager must be set before the first transition, or reading the lateinit
 * property throws.
 */
package tech.torravel.fitapps_analytics.session_monitor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import tech.torravel.fitapps_analytics.AnalyticsManager
import java.time.LocalDateTime

abstract class SessionMonitor {
    lateinit var analyticsManager: AnalyticsManager

    protected var sessionStart: LocalDateTime? = null

    abstract fun startSession()

    abstract fun endSession()

    fun startMonitoring(scope: CoroutineScope, flow: Flow<Boolean>, takeFirst: Boolean) {
        scope.launch {
            // With takeFirst only the first emission is handled, so at most one start happens and
            // no end can follow it.
            val flowFirst = if (takeFirst) flow.take(1) else flow
            flowFirst.collect { isSessionStart ->
                currentCoroutineContext().ensureActive()
                // Example: true, true, false, false gives one startSession and one endSession.
                // sessionStart is set before startSession and cleared only after endSession, so
                // both callbacks can read it.
                if (isSessionStart && sessionStart == null) {
                    sessionStart = LocalDateTime.now()
                    startSession()
                } else if (!isSessionStart && sessionStart != null) {
                    endSession()
                    sessionStart = null
                }
            }
        }
    }
}
