package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.streaks.interactors.GetAllDailyGoalStreaksInteractor
import tech.torravel.walkfit.domain_impl.streaks.repository.DailyGoalStreakRepository

/**
 * Reads every stored streak from the repository; Hilt binds it as GetAllDailyGoalStreaksInteractor.
 */
@Bound
class GetAllDailyGoalStreaksInteractorImpl @Inject constructor(
    private val repository: DailyGoalStreakRepository,
) : GetAllDailyGoalStreaksInteractor {
    override suspend fun getAll() = repository.getAllStreaks()
}
