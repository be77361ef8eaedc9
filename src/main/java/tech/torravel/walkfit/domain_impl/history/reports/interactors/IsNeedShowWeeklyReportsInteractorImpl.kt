/*
 * Decides whether the weekly report should be shown. It shows only to an authorized user, only on
 * the first day of the current week, only if no report is stored as shown on or after that day,
 * and only if last week has valid daily-goal progress. The checks run in this order and return
 * false at the first one that fails.
 */
package tech.torravel.walkfit.domain_impl.history.reports.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_core.extention.startOfWeek
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.domain.history.reports.interactors.IsNeedShowWeeklyReportsInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.HasValidProgressDailyGoalsDataInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.IsUserAuthorizedInteractorImpl

@Bound
class IsNeedShowWeeklyReportsInteractorImpl @Inject constructor(
    private val currentLocalDateProvider: CurrentLocalDateProvider,
    private val getLastWeeklyReportShownDateInteractor: GetLastWeeklyReportShownDateInteractorImpl,
    private val isUserAuthorizedInteractor: IsUserAuthorizedInteractorImpl,
    private val hasValidProgressDailyGoalsDataInteractor: HasValidProgressDailyGoalsDataInteractorImpl,
) : IsNeedShowWeeklyReportsInteractor {

    override suspend fun isNeedToShow(): Boolean {
        if (!isUserAuthorizedInteractor.isUserAuthorized()) return false
        // first() reads the current date from the flow once instead of collecting it.
        val currentDate = currentLocalDateProvider.dateFlow.first()
        val weekStartDate = currentDate.startOfWeek()
        // Only the week's first day passes; any later day of the week returns false here.
        if (currentDate != weekStartDate) return false
        val lastShownDate = getLastWeeklyReportShownDateInteractor.prefsManager.getLastShownDate().get()
        // A null stored date means no report has been recorded as shown, so this check passes.
        if (lastShownDate != null) {
            // A stored date on or after this week's start means this week's report was already
            // shown. Earlier dates fall through.
            if (lastShownDate >= weekStartDate) {
                return false
            }
        }
        // Last week's first and last days are passed as the bounds, so progress on any day of that
        // week decides the result.
        return currentDate.minusWeeks(1).let {
            hasValidProgressDailyGoalsDataInteractor.hasValidProgressData(
                it.startOfWeek(),
                it.startOfWeek().plusDays(6),
            )
        }
    }
}
