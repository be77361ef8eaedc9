package tech.torravel.walkfit.domain_impl.streaks.interactors

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.streaks.interactors.EnqueueLoadStreakRestDaysInteractor

/**
 * Holds the application context, from which callers reach WorkManager to enqueue the load.
 */
@Bound
class EnqueueLoadStreakRestDaysInteractorImpl @Inject constructor(
    @ApplicationContext val context: Context
) : EnqueueLoadStreakRestDaysInteractor
