package tech.torravel.walkfit.domain.history.daily_goals.interactors

import java.time.LocalDate

import tech.torravel.walkfit.models.other.Order

/**
 * Loads the daily goals from the backend into the local table, page by page.
 */
interface LoadDailyGoalsInteractor {

    /**
     * Load daily goals.
     *
     * @param [startDate] - start of period to load days
     * @param [order] - specify which order archive will be loaded
     *
     * */
    suspend operator fun invoke(
        startDate: LocalDate?,
        order: Order,
        processGoals: Boolean,
        trigger: String?
    )
}
