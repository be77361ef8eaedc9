/*
 * Exposes, as a flow, the longest duration among all stored streaks, recomputed each time the
 * repository emits a new list.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.domain.streaks.interactors.GetBestStreakDurationFlowInteractor
import tech.torravel.walkfit.domain_impl.streaks.repository.DailyGoalStreakRepository

/**
 * Stored streaks with durations 3, 7 and 2 make the flow emit 7.
 */
@Bound
class GetBestStreakDurationFlowInteractorImpl @Inject constructor(
    val repository: DailyGoalStreakRepository,
) : GetBestStreakDurationFlowInteractor {

    // The longest streak saved so far, in days; 0 while there is none.
    override operator fun invoke(): Flow<Int> =
        repository.observeStreaks().map { streaks -> streaks.maxOfOrNull { it.duration } ?: 0 }
}
