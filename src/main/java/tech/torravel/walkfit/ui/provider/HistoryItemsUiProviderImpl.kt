/*
 * Draws a vertical list of past activities for the history statistics feature. Each ActivityData
 * becomes a list-item model formatted for the given units. Rows are drawn top to bottom with
 * dividers between them, and tapping a row opens the history summary for that activity. Both the
 * conversion and the divider flag are cached with remember, so recomposition reuses them until
 * their inputs change.
 */
package tech.torravel.walkfit.ui.provider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.core.os.bundleOf
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_compose_core.utils.rememberNavControllerHolder
import tech.torravel.walkfit.components_compose.Dividers
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.core_android.extensions.navigateSafe
import tech.torravel.walkfit.features.history.statistics.providers.ActivityData
import tech.torravel.walkfit.features.history.statistics.providers.HistoryItemsUiProvider
import tech.torravel.walkfit.ui.history.list.ActivityItem
import tech.torravel.walkfit.ui.history.list.HistoryActivityListItem
import tech.torravel.walkfit.ui.history.list.toActivityListItem
import com.walkfit.weightloss.steptracker.pedometer.R

@Bound
class HistoryItemsUiProviderImpl @Inject constructor() : HistoryItemsUiProvider {
    @Composable
    override fun showItems(activities: PersistentList<ActivityData>, units: Units, modifier: Modifier) {
        // Row clicks navigate through this controller.
        val navController by rememberNavControllerHolder()
        // Recomputed only when the activity list or the units change, because the conversion
        // formats values for the given units.
        val activityListItems: PersistentList<HistoryActivityListItem.Activity> = remember(activities, units) {
            activities.map { it.activity.toActivityListItem(units, it.details) }.toPersistentList()
        }
        // A single activity needs no divider: a size of 1 gives false, and a size of 3 gives true.
        val showDividers = remember(activities) { activities.size > 1 }
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A divider goes before every row except the first, so three rows get two dividers.
            activityListItems.forEachIndexed { index, activity ->
                if (showDividers && index > 0) {
                    // The Surface puts the theme's surface background behind the divider.
                    Surface {
                        Dividers(horizontalPadding = 16)
                    }
                }
                // Rows have square corners, and a click sends the row's activityId under the "id"
                // argument key through the global history summary action.
                ActivityItem(
                    shape = RectangleShape,
                    activity = activity,
                    onClick = {
                        navController.navigateSafe(
                            actionId = R.id.action_global_history_summary,
                            args = bundleOf("id" to activity.activityId),
                        )
                    }
                )
            }
        }
    }
}
