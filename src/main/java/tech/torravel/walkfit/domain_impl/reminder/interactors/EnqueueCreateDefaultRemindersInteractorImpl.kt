package tech.torravel.walkfit.domain_impl.reminder.interactors

import android.content.Context
import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.domain.reminder.interactors.EnqueueCreateDefaultRemindersInteractor

/**
 * Declares no members, so behaviour comes from EnqueueCreateDefaultRemindersInteractor.
 */
@Bound
class EnqueueCreateDefaultRemindersInteractorImpl(
    val context: Context
) : EnqueueCreateDefaultRemindersInteractor
