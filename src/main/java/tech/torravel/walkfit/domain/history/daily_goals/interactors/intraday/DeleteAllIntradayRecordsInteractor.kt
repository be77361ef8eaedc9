package tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday

/**
 * Declares no members, so it requires nothing of the classes that implement it.
 */
interface DeleteAllIntradayRecordsInteractor
