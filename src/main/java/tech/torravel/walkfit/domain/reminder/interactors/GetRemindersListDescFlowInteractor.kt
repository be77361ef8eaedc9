package tech.torravel.walkfit.domain.reminder.interactors

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.reminder.Reminder

interface GetRemindersListDescFlowInteractor {
    /** The stored reminders, newest first, re-emitted on every change. */
    operator fun invoke(): Flow<List<Reminder>>
}
