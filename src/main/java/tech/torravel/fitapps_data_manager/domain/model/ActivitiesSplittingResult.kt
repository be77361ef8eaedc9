/*
 * Bundles local-time activity rows with a set of calendar dates so both return as one value.
 */
package tech.torravel.fitapps_data_manager.domain.model

import java.time.LocalDate
import tech.torravel.fitapps_data_manager.data.local.db.activity.ActivityLocaltimeDatabaseView

data class ActivitiesSplittingResult(
    val activityEntities: List<ActivityLocaltimeDatabaseView>,
    val dates: Set<LocalDate>,
)
