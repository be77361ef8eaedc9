package tech.torravel.walkfit.domain.history.daily_goals.interactors

import java.time.LocalDate

import tech.torravel.walkfit.models.other.Order

/**
 * The list in the returned pair is never null, so it is present even when a failure reason is set;
 * check the reason first.
 */
interface LoadDailyGoalsInteractor {

    /**
     * Load daily goals.
     *
     * @param [loadDateTime] - start of period to load days
     * @param [order] - specify which order archive will be loaded
     *
     * */
    suspend operator fun invoke(
        loadDateTime: LocalDate,
        order: Order,
        forceLoad: Boolean,
        reason: String
    ): Pair<FailInLoadingDailyGoalsReason?, List<DomainDailyGoal>>
}
