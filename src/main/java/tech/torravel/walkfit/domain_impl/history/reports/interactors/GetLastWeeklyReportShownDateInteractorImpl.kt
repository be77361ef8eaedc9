/*
 * Keeps the injected reports preferences manager as a public property, so the weekly report check
 * can read the last shown date through it.
 */
package tech.torravel.walkfit.domain_impl.history.reports.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.history.reports.interactors.GetLastWeeklyReportShownDateInteractor
import tech.torravel.walkfit.domain_impl.history.reports.prefs.ReportsPrefsManager

@Bound
class GetLastWeeklyReportShownDateInteractorImpl @Inject constructor(
    val prefsManager: ReportsPrefsManager,
) : GetLastWeeklyReportShownDateInteractor
