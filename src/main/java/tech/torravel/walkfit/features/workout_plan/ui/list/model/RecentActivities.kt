/*
 * One list entry for the recent activities block. It carries the activities, the units to format
 * them in and two flags, and each activity pairs its history info with a fitness-only flag.
 */
package tech.torravel.walkfit.features.workout_plan.ui.list.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.models.history.activities.HistoryActivityListInfo

@Immutable
data class RecentActivities(
    val activities: PersistentList<ActivityData>,
    val units: Units,
    val hasActivities: Boolean,
    val isIndoorStepsEnabled: Boolean,
) : ListItem {
    /**
     * Every instance returns this same constant key.
     */
    override val key: Any
        get() = "recent_workouts"

    @Immutable
    data class ActivityData(
        val activityInfo: HistoryActivityListInfo,
        val isFitnessOnly: Boolean,
    )
}
