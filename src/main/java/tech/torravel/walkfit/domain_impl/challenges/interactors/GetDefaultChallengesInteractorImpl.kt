/*
 * Combines the current date with whether a 28-day challenge has been completed, and emits the
 * default challenge types as a set whose insertion order fixes their sequence.
 */
package tech.torravel.walkfit.domain_impl.challenges.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.Month
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.domain.challenges.interactors.GetDefaultChallengesInteractor
import tech.torravel.walkfit.models.challenges.ChallengeType

@Bound
class GetDefaultChallengesInteractorImpl @Inject constructor(
    private val currentLocalDateProvider: CurrentLocalDateProvider,
    private val getCompletedChallengesByTypeInteractor: GetCompletedChallengesByTypeInteractorImpl,
) : GetDefaultChallengesInteractor {

    override operator fun invoke(): Flow<Set<ChallengeType>> {
        // Any non-null lookup result counts as a completed 28-day challenge.
        val hasTwentyEightDayChallenge =
            getCompletedChallengesByTypeInteractor(setOf(ChallengeType.TwentyEightDay))
                .map { it != null }

        // Emits nothing until both flows have emitted once, then recomputes on each later emission
        // of either.
        return combine(
            flow = currentLocalDateProvider.dateFlow,
            flow2 = hasTwentyEightDayChallenge,
        ) { date, hasTwentyEightDay ->
            buildSet {
                // For a January date with no completed 28-day challenge this yields NewYear,
                // Intro, TwentyEightDay, January's monthly type, then the weekly types.
                if (date.month == Month.DECEMBER || date.month == Month.JANUARY) {
                    add(ChallengeType.Special.NewYear)
                }

                add(ChallengeType.Intro)

                // A completed 28-day challenge is placed after the monthly one, otherwise before it
                if (!hasTwentyEightDay) {
                    add(ChallengeType.TwentyEightDay)
                }

                add(ChallengeType.Monthly.getByMonth(date.month))

                if (hasTwentyEightDay) {
                    add(ChallengeType.TwentyEightDay)
                }

                // Weekly types always come last, in their entries order.
                addAll(ChallengeType.Weekly.entries)
            }
        }
    }

}
