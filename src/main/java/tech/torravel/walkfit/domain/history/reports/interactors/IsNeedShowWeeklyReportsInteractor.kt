package tech.torravel.walkfit.domain.history.reports.interactors

/**
 * Declares no members, so it requires nothing of the classes that implement it.
 */
interface IsNeedShowWeeklyReportsInteractor
