package tech.torravel.walkfit.features.workout.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.PersistentList

/**
 * Reads or updates one of the map screen states; [caseIndex] selects which one.
 */
class CompleteMapStateAccessor(
    val delegateState: MutableState<Any?>,
    val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Cases 0, 1 and 6 only write the state. Cases 2 to 4 read it, and a value of another type
        // throws ClassCastException. Case 5 and the else branch invoke the stored function.
        when (caseIndex) {
            // camera ready
            0 -> {
                delegateState.value = true
            }

            // routes ready
            1 -> {
                delegateState.value = true
            }

            2 -> return delegateState.value as Boolean

            3 -> return delegateState.value as Boolean

            4 -> return delegateState.value as PersistentList<*>

            // share click
            5 -> {
                (delegateState.value as Function0<*>).invoke()
            }

            // image no longer needs to be shared
            6 -> {
                delegateState.value = false
            }

            // continue click
            else -> {
                (delegateState.value as Function0<*>).invoke()
            }
        }
        // The write and click cases return Unit, never null.
        return Unit
    }
}
