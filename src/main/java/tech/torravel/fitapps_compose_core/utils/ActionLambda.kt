/*
 * Implements a no-argument function object whose behaviour is fixed by caseIndex at construction.
 * Each call reads or writes the two shared MutableState holders and casts their contents to the
 * types that case expects.
 */
package tech.torravel.fitapps_compose_core.utils

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle

import java.time.LocalTime

/**
 * No-argument callback shared by several composables; [caseIndex] selects
 * which action on the two states it performs.
 */
class ActionLambda(
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
    val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0 gives Keyboard.Opened only when the first state holds true and the second
                // holds Lifecycle.State.RESUMED. Any other value, including null, gives
                // Keyboard.Closed.
                return if (firstState.value == true && secondState.value == Lifecycle.State.RESUMED) {
                    Keyboard.Opened
                } else Keyboard.Closed
            }
            1 -> {
                if (firstState.value == true) {
                    (secondState.value as () -> Unit).invoke()
                    // Clearing the flag after the call means later invokes do nothing until the
                    // flag is set to true again.
                    firstState.value = false
                }
            }
            2 -> {
                (firstState.value as (LocalTime) -> Unit).invoke(secondState.value as LocalTime)
            }
            else -> {
                (firstState.value as () -> Unit).invoke()
                secondState.value = true
            }
        }
        return Unit
    }
}
