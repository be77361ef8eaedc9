/*
 * Declares a suspending update that receives the aggregated activity of one or more days.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors

import tech.torravel.fitapps_data_manager.domain.model.AggregatedDailyActivity

interface UpdateDailyActivityInteractor {
    suspend fun update(
        updatesList: List<AggregatedDailyActivity>,
    )
}
