package tech.torravel.walkfit.core_compose

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * Runs [safeAction] only when more than [intervalMillis] have passed since its last run.
 */
class ThrottledAction(
    private val lastTimestamp: Ref.LongRef,
    private val intervalMillis: Long,
    private val safeAction: MutableState<(Any?, Any?) -> Unit>,
) : (Any?, Any?) -> Unit {
    /**
     * Strictly greater: with interval 500 and last run at 1000, a call at 1500 is dropped and one
     * at 1501 runs.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val currentTimestamp = System.currentTimeMillis()
        if (currentTimestamp - lastTimestamp.element > intervalMillis) {
            // Updated only on a run, so dropped calls do not extend the wait.
            lastTimestamp.element = currentTimestamp
            safeAction.value.invoke(p1, p2)
        }
    }
}
