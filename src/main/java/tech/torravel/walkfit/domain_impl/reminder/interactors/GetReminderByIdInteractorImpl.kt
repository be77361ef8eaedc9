/*
 * Looks up a single reminder by id in the repository, with the lookup moved onto
 * Dispatchers.Default; the return type is inferred from getReminderById.
 */
package tech.torravel.walkfit.domain_impl.reminder.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.domain.reminder.interactors.GetReminderByIdInteractor
import tech.torravel.walkfit.domain_impl.reminder.RemindersRepository

@Bound
class GetReminderByIdInteractorImpl @Inject constructor(
    private val remindersRepository: RemindersRepository
) : GetReminderByIdInteractor {

    override suspend fun getReminderById(reminderId: Long) =
        withContext(Dispatchers.Default) {
            // reminderId is not checked here, so an unknown id gives whatever the repository
            // returns for it.
            remindersRepository.getReminderById(reminderId)
        }
}
