/*
 * Runs a stored action when invoked as a no-argument function, choosing by kind how to treat what
 * state holds. Kinds 0 to 21 call the held value as a function, and kinds 12 and 17 also accept
 * null. Kind 22 navigates up with a held NavController. Kind 23 and every other kind pass false to
 * setBooleanState on the state itself. The value is read at click time, so replacing it in the
 * state changes what later clicks do.
 */
package tech.torravel.walkfit.ui.onboarding.weight.target.d

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import tech.torravel.walkfit.ui.personal_plan.edit.setBooleanState

/**
 * Click action backed by [state]; [kind] selects how the held value is used.
 */
class ClickDispatcher(
    val state: MutableState<*>,
    val kind: Int,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (state.value as () -> Unit).invoke()
            1 -> (state.value as () -> Unit).invoke()
            2 -> (state.value as () -> Unit).invoke()
            3 -> (state.value as () -> Unit).invoke()
            4 -> (state.value as () -> Unit).invoke()
            5 -> (state.value as () -> Unit).invoke()
            6 -> (state.value as () -> Unit).invoke()
            7 -> (state.value as () -> Unit).invoke()
            8 -> (state.value as () -> Unit).invoke()
            9 -> (state.value as () -> Unit).invoke()
            10 -> (state.value as () -> Unit).invoke()
            11 -> (state.value as () -> Unit).invoke()
            // A null value here makes the click do nothing instead of throwing.
            12 -> (state.value as (() -> Unit)?)?.invoke()
            13 -> (state.value as () -> Unit).invoke()
            14 -> (state.value as () -> Unit).invoke()
            15 -> (state.value as () -> Unit).invoke()
            16 -> (state.value as () -> Unit).invoke()
            // As with kind 12, a null value is skipped.
            17 -> (state.value as (() -> Unit)?)?.invoke()
            18 -> (state.value as () -> Unit).invoke()
            19 -> (state.value as () -> Unit).invoke()
            20 -> (state.value as () -> Unit).invoke()
            21 -> (state.value as () -> Unit).invoke()
            // The held value must be a NavController here, or the cast throws ClassCastException.
            22 -> (state.value as NavController).navigateUp()
            23 -> (state as MutableState<Boolean>).setBooleanState(false)
            else -> (state as MutableState<Boolean>).setBooleanState(false)
        }
    }

}
