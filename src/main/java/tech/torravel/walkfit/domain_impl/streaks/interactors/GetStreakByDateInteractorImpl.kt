package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.streaks.interactors.GetStreakByDateInteractor
import tech.torravel.walkfit.domain_impl.streaks.repository.DailyGoalStreakRepository

@Bound
class GetStreakByDateInteractorImpl @Inject constructor(
    private val dailyGoalStreakRepository: DailyGoalStreakRepository
) : GetStreakByDateInteractor
