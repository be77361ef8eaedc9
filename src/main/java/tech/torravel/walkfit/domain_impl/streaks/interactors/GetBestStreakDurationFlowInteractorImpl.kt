package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.domain.streaks.interactors.GetBestStreakDurationFlowInteractor
import tech.torravel.walkfit.domain_impl.streaks.repository.DailyGoalStreakRepository

/**
 * Bound as GetBestStreakDurationFlowInteractor; reads streak data only through
 * DailyGoalStreakRepository.
 */
@Bound
class GetBestStreakDurationFlowInteractorImpl(
    val repository: DailyGoalStreakRepository,
) : GetBestStreakDurationFlowInteractor
