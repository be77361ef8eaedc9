/*
 * Adapts one MutableState into a single-argument callback whose behaviour is fixed by an integer
 * kind. Some kinds treat the stored value as a function and forward the typed argument to it.
 * Others overwrite or toggle the stored value itself. Both the argument and the stored value are
 * cast to the types that kind expects, so a mismatch or a null throws at invocation.
 */
package tech.torravel.walkfit.ui.onboarding.step_goal.a

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.PersistentSet
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.common.models.user.enums.UserTag

// Shared callback; [kind] selects whether the state holds a callback to forward to or a value to replace.
class StepGoalChangeHandler(
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kinds 0, 3, 4, 6 and 7 forward the argument; 2 and 5 store a Double; 8 and every other
        // value, negatives included, store an ImmutableHolder.
        when (kind) {
            0 -> {
                (state.value as (Int) -> Unit).invoke(p1 as Int)
            }
            1 -> {
                val tag = p1 as UserTag
                // Toggles the tag through a builder, then stores a new set; for example, {A}
                // toggled with A becomes {} and with B becomes {A, B}. Assigning the new value
                // notifies the state's readers.
                val builder = (state.value as PersistentSet<UserTag>).builder()
                if (builder.contains(tag)) {
                    builder.remove(tag)
                } else {
                    builder.add(tag)
                }
                state.value = builder.build()
            }
            2 -> {
                state.value = p1 as Double
            }
            3 -> {
                (state.value as (Units) -> Unit).invoke(p1 as Units)
            }
            4 -> {
                (state.value as (Double) -> Unit).invoke(p1 as Double)
            }
            5 -> {
                state.value = p1 as Double
            }
            6 -> {
                (state.value as (Units) -> Unit).invoke(p1 as Units)
            }
            7 -> {
                (state.value as (Double) -> Unit).invoke(p1 as Double)
            }
            8 -> {
                state.value = p1 as ImmutableHolder<*>
            }
            else -> {
                state.value = p1 as ImmutableHolder<*>
            }
        }
    }
}
