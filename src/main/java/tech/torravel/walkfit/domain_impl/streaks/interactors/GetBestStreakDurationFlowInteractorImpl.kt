package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.streaks.interactors.GetBestStreakDurationFlowInteractor
import tech.torravel.walkfit.domain_impl.streaks.repository.DailyGoalStreakRepository

/**
 * Bound as GetBestStreakDurationFlowInteractor; reads streak data only through
 * DailyGoalStreakRepository.
 */
@Bound
class GetBestStreakDurationFlowInteractorImpl @Inject constructor(
    val repository: DailyGoalStreakRepository,
) : GetBestStreakDurationFlowInteractor
