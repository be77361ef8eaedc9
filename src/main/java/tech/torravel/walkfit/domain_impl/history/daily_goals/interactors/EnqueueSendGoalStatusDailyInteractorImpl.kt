package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import android.content.Context
import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.domain.history.daily_goals.interactors.EnqueueSendGoalStatusDailyInteractor

/**
 * Hilt binds this as the EnqueueSendGoalStatusDailyInteractor implementation.
 */
@Bound
class EnqueueSendGoalStatusDailyInteractorImpl(
    val context: Context,
) : EnqueueSendGoalStatusDailyInteractor {
}
