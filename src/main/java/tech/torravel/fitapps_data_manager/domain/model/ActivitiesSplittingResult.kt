/*
 * Bundles activity rows with the set of local calendar dates (yyyy-MM-dd) they fall on.
 */
package tech.torravel.fitapps_data_manager.domain.model

import tech.torravel.fitapps_data_manager.data.local.db.activity.ActivityEntity

data class ActivitiesSplittingResult(
    val activityEntities: List<ActivityEntity>,
    val dates: Set<String>,
)
