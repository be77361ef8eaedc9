/*
 * Adds every workout list item to a lazy list as one keyed row, choosing the row composable by the
 * item's subtype and passing each row only the callbacks it uses. Being a function of
 * LazyListScope, an instance can be handed straight to a lazy list's content parameter. The nested
 * scroll connection may be null and is forwarded only to program and training plan rows.
 */
package tech.torravel.walkfit.features.workout_plan.ui.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.workout_plan.ui.list.model.TrainingPlanItem
import tech.torravel.walkfit.features.workout_plan.ui.list.model.WorkoutListItem
import tech.torravel.walkfit.models.workout.WorkoutData

class GeneralListContent(
    val items: PersistentList<WorkoutListItem>,
    val onProgramClick: (WorkoutListItem.Program) -> Unit,
    val nestedScrollConnection: NestedScrollConnection?,
    val onPlanItemClick: (item: TrainingPlanItem) -> Unit,
    val onSeeAllClick: () -> Unit,
    val onRecentActivityClick: (item: WorkoutData) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Runs when the lazy list builds its content. The row lambdas below are only composed as their
     * rows come into view, not all at once here.
     */
    override fun invoke(scope: LazyListScope) {
        // Keys come from each item's uniqueKey, so two items with the same key make the lazy list
        // fail at runtime. Stable keys also let a row keep its state when the list changes order.
        // Download plan rows get only their plan list and no click callback.
        scope.items(
            items = items,
            key = { item -> item.uniqueKey },
            itemContent = { item ->
                when (item) {
                    is WorkoutListItem.Program -> WorkoutProgramItemContent(
                        item = item,
                        onProgramClick = onProgramClick,
                        nestedScrollConnection = nestedScrollConnection,
                    )

                    is WorkoutListItem.TrainingPlanCategoryItem -> TrainingPlanItemContent(
                        item = item,
                        onPlanItemClick = onPlanItemClick,
                        onSeeAllClick = onSeeAllClick,
                        nestedScrollConnection = nestedScrollConnection,
                    )

                    is WorkoutListItem.RecentActivity -> RecentActivityItemContent(
                        item = item,
                        onActivityClick = onRecentActivityClick,
                    )

                    is WorkoutListItem.DownloadPlanList -> DownloadPlanItemContent(
                        plans = item.plans,
                    )
                }
            }
        )
    }
}
