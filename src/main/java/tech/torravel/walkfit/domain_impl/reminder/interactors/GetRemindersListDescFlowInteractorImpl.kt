package tech.torravel.walkfit.domain_impl.reminder.interactors

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.domain.reminder.interactors.GetRemindersListDescFlowInteractor
import tech.torravel.walkfit.domain_impl.reminder.RemindersRepository

/**
 * Declares no members, so behaviour comes from GetRemindersListDescFlowInteractor.
 */
@Bound
class GetRemindersListDescFlowInteractorImpl(
    private val remindersRepository: RemindersRepository
) : GetRemindersListDescFlowInteractor
