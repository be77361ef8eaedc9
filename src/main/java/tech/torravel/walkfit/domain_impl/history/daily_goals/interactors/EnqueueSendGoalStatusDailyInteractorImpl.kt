/*
 * Binds EnqueueSendGoalStatusDailyInteractor to this class through Hilt, with the application
 * Context injected; the class body declares no members.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.history.daily_goals.interactors.EnqueueSendGoalStatusDailyInteractor

@Bound
class EnqueueSendGoalStatusDailyInteractorImpl @Inject constructor(
    @ApplicationContext val context: Context,
) : EnqueueSendGoalStatusDailyInteractor {
}
