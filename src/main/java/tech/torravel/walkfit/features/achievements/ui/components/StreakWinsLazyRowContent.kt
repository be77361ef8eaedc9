/*
 * Extension functions add horizontal-row items to a LazyListScope. One emits a StreakWinsItem for
 * each streak achievement state, and the other emits a PlanItem for each plan of a training plan
 * category. Both put the given spacing as end padding on every item and forward clicks to the
 * caller.
 */
package tech.torravel.walkfit.features.achievements.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.data.workout.repository.MultiActionLambda
import tech.torravel.walkfit.features.workout_plan.ui.detail.components.DetailLambda
import tech.torravel.walkfit.features.workout_plan.ui.list.model.WorkoutListItem

internal fun LazyListScope.streakWinsLazyRowContent(
    streakAchievementStates: PersistentList<StreakAchievementState>,
    spacing: Dp,
    onAchievementClick: (item: StreakAchievementState) -> Unit
) {
    // Keys come from MultiActionLambda(10), and the end padding leaves a spacing gap after every
    // item, the last one included.
    items(
        items = streakAchievementStates,
        key = MultiActionLambda(10),
    ) { achievement ->
        StreakWinsItem(
            state = achievement,
            modifier = Modifier.padding(end = spacing),
            onClick = onAchievementClick,
        )
    }
}

internal fun LazyListScope.planCategoryLazyRowContent(
    item: WorkoutListItem.TrainingPlanCategoryItem,
    spacing: Dp,
    onPlanItemClick: (plan: Any) -> Unit
) {
    // Keys come from DetailLambda(2), and the onClick lambda captures each plan so the caller's
    // callback receives that plan.
    items(
        items = item.plans,
        key = DetailLambda(2),
    ) { plan ->
        PlanItem(
            plan = plan,
            modifier = Modifier.padding(end = spacing),
            onClick = { onPlanItemClick(plan) },
        )
    }
}
