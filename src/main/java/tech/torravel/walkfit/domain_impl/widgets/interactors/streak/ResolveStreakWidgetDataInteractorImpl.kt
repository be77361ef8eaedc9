/*
 * Builds the streak widget's data. It first checks that the user is authorized, then fetches the
 * current streak duration and the weekly progress at the same time. It takes the first value each
 * flow emits and maps each weekly entry into a day item. An unauthorized user gets null instead of
 * data.
 */
package tech.torravel.walkfit.domain_impl.widgets.interactors.streak

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.supervisorScope
import tech.torravel.walkfit.domain.widgets.interactors.streak.ResolveStreakWidgetDataInteractor
import tech.torravel.walkfit.domain.widgets.models.StreakWidgetData
import tech.torravel.walkfit.domain_impl.streaks.interactors.GetCurrentStreakDurationInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.GetWeeklyProgressInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.IsUserAuthorizedInteractorImpl

@Bound
class ResolveStreakWidgetDataInteractorImpl @Inject constructor(
    private val isUserAuthorizedInteractor: IsUserAuthorizedInteractorImpl,
    private val getCurrentStreakDurationInteractor: GetCurrentStreakDurationInteractorImpl,
    private val getWeeklyProgressInteractor: GetWeeklyProgressInteractorImpl,
) : ResolveStreakWidgetDataInteractor {

    override suspend operator fun invoke(): StreakWidgetData? = supervisorScope {
        // Returning here skips both lookups, so no flow is collected for an unauthorized user.
        if (!isUserAuthorizedInteractor.isUserAuthorized()) return@supervisorScope null

        // Both lookups start before either is awaited, so they run concurrently; first() reads a
        // single value and then stops collecting.
        val currentStreakDuration = async {
            getCurrentStreakDurationInteractor.observeCurrentStreakDuration().first()
        }

        // A null weekly list becomes an empty days list, and a day shows the streak badge whenever
        // its awardType is non-null.
        val days = async {
            getWeeklyProgressInteractor
                .invoke()
                .first()
                .orEmpty()
                .map { info ->
                    StreakWidgetData.DayInfo(
                        dayStr = info.day.toString(),
                        progress = info.progress,
                        isRestDay = info.isRestDay,
                        withStreaksBadge = info.awardType != null,
                        isStreak = info.isStreak,
                    )
                }
        }

        // Awaiting rethrows a failure from either lookup, so the result is built only when both
        // lookups have succeeded.
        StreakWidgetData(
            currentStreakDuration = currentStreakDuration.await(),
            days = days.await(),
        )
    }
}
