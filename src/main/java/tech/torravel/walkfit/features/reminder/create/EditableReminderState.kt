/*
 * Models the form's validation result as untouched, saved or carrying a set of failing fields. Its
 * helpers return a new state and leave this one unchanged.
 */
package tech.torravel.walkfit.features.reminder.create

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf

@Stable
sealed class EditableReminderState {
    enum class ErrorType {
        Time,
        Days,
        Message
    }

    @Stable
    object Default : EditableReminderState()

    @Stable
    object Success : EditableReminderState()

    @Immutable
    data class ErrorState(val errorSet: PersistentSet<ErrorType>) : EditableReminderState()

    /**
     * Removing the last error falls back to Default, so {Days} minus Days gives Default. On
     * Default or Success the state is returned as it is.
     */
    fun removeError(error: ErrorType) = when (this) {
        is ErrorState -> errorSet.builder().apply { remove(error) }
            .build()
            .let { if (it.isEmpty()) Default else ErrorState(it) }
        else -> this
    }

    /**
     * Adding to Default or Success starts a one-element set. Adding an error that is already
     * present leaves the set the same.
     */
    fun addError(error: ErrorType) = when (this) {
        is ErrorState -> ErrorState(errorSet.builder().apply { add(error) }.build())
        else -> ErrorState(persistentSetOf(error))
    }
}
