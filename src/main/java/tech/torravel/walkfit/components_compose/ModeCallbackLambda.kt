/*
 * One Function1 implementation whose mode picks among three unrelated callbacks, with state
 * carrying the object each one reads or updates. Mode 0 writes an email input, mode 1 maps a list
 * index to a date, and any other mode sets a semantics flag from a streak item.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import java.time.LocalDate
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

class ModeCallbackLambda(val mode: Int, val state: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // Storing the new text also clears errorState, so any earlier error disappears as
                // soon as the email is edited.
                val newEmail = p1 as String
                val emailInputState = state as MutableEmailInputState
                emailInputState.emailState.value = newEmail
                emailInputState.errorState.value = null
                return Unit
            }

            1 -> {
                val index = p1 as Int
                // getOrNull yields null for an index outside the list, for example index 5 in a
                // three-item list, which leads to the empty-string result instead of an exception.
                val holder = (state as PersistentList<*>).getOrNull(index) as ImmutableHolder<*>?
                if (holder != null) {
                    val date = holder.value as LocalDate?
                    if (date != null) {
                        return date
                    }
                }
                // Reached when the index is out of range or the holder's value is null, so the
                // result is either a LocalDate or a String.
                return ""
            }

            else -> {
                val semanticsReceiver = p1 as SemanticsPropertyReceiver
                val item = state as StreakDayInfoItem
                // The node is reported as selected exactly when the item's isSelected is true.
                semanticsReceiver.set(SemanticsProperties.Selected, item.isSelected)
                return Unit
            }
        }
    }
}
