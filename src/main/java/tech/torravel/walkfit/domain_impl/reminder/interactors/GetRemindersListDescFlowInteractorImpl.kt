package tech.torravel.walkfit.domain_impl.reminder.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.domain.reminder.interactors.GetRemindersListDescFlowInteractor
import tech.torravel.walkfit.domain_impl.reminder.RemindersRepository
import tech.torravel.walkfit.models.reminder.Reminder

/**
 * The repository's flow as it is: the DAO orders the rows by id, newest first.
 */
@Bound
class GetRemindersListDescFlowInteractorImpl @Inject constructor(
    private val remindersRepository: RemindersRepository
) : GetRemindersListDescFlowInteractor {
    override operator fun invoke(): Flow<List<Reminder>> = remindersRepository.observeReminders()
}
