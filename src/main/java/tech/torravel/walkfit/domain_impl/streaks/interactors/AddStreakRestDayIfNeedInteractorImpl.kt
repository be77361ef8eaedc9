package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.domain.streaks.interactors.AddStreakRestDayIfNeedInteractor

/**
 * Checks whether yesterday becomes a rest day, using the same rules as restoring rest days over a
 * range that holds only today.
 */
@Bound
class AddStreakRestDayIfNeedInteractorImpl @Inject constructor(
    private val currentLocalDateProvider: CurrentLocalDateProvider,
    private val restoreRestDaysInteractor: RestoreRestDaysInteractorImpl,
) : AddStreakRestDayIfNeedInteractor {
    override suspend fun addRestDayIfNeed() {
        val today = currentLocalDateProvider.get()
        restoreRestDaysInteractor.restoreRestDays(today, today)
    }
}
