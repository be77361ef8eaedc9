/*
 * Injectable implementation of EnqueuePeriodicSyncHistoryDailyGoalIntradaysInteractor that only
 * holds the application context; its body is empty, so it adds no behavior of its own.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday.EnqueuePeriodicSyncHistoryDailyGoalIntradaysInteractor

@Bound
class EnqueuePeriodicSyncHistoryDailyGoalIntradaysInteractorImpl @Inject constructor(
    @ApplicationContext val context: Context,
) : EnqueuePeriodicSyncHistoryDailyGoalIntradaysInteractor
