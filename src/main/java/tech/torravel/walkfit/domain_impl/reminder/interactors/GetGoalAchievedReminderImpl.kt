/*
 * Exposes the repository's goal-achieved reminder through a suspend operator invoke, so callers
 * use the interactor like a function; @Bound supplies it for the GetGoalAchievedReminder
 * interface.
 */
package tech.torravel.walkfit.domain_impl.reminder.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.domain.reminder.interactors.GetGoalAchievedReminder
import tech.torravel.walkfit.domain_impl.reminder.RemindersRepository

@Bound
class GetGoalAchievedReminderImpl @Inject constructor(
    private val remindersRepository: RemindersRepository
) : GetGoalAchievedReminder {

    /**
     * The result type is inferred from getGoalAchievedReminder, and the call runs on
     * Dispatchers.Default.
     */
    override suspend operator fun invoke() = withContext(Dispatchers.Default) {
        // The repository's result or exception reaches the caller without any mapping.
        remindersRepository.getGoalAchievedReminder()
    }
}
