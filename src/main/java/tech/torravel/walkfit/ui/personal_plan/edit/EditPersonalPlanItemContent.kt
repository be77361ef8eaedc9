/*
 * Builds the row composable that the edit-plan LazyColumn calls with a row index. It maps each
 * PersonalGoalsItems subtype to its section composable and passes the caller's callbacks to the
 * sections that take them. The item list and the itemsInfo state are captured when the lambda is
 * made, so a new list needs a new lambda.
 */
package tech.torravel.walkfit.ui.personal_plan.edit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.models.user.enums.IntensityLevel
import tech.torravel.walkfit.ui.personal_plan.items.DailyGoalSection
import tech.torravel.walkfit.ui.personal_plan.items.IntensityDescriptionSection
import tech.torravel.walkfit.ui.personal_plan.items.PersonalGoalsItems
import tech.torravel.walkfit.ui.personal_plan.items.StepsSection
import tech.torravel.walkfit.ui.personal_plan.items.WeightSection
import tech.torravel.walkfit.ui.personal_plan.items.WorkoutProgramSection

/**
 * index must be a valid position in items, because items[index] throws otherwise; the caller
 * passes items.size as the count. StepData draws its result line only when its own flag is set and
 * itemsInfo holds a LazyListItemInfo with the same key, so a step row missing from that list hides
 * the line. Reading itemsInfo.value inside the lambda makes the row recompose when that state
 * changes. Any subtype not matched ends in error, which throws IllegalStateException naming the
 * class.
 */
internal fun EditPersonalPlanItemContent(
    items: List<PersonalGoalsItems>,
    onLevelChange: (IntensityLevel) -> Unit,
    onInfoClick: () -> Unit,
    onWorkoutClick: () -> Unit,
    itemsInfo: State<List<LazyListItemInfo>>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    when (val item = items[index]) {
        is PersonalGoalsItems.DailyGoalData -> DailyGoalSection(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            data = item,
            onLevelChange = onLevelChange,
            isEditable = true,
            onInfoClick = onInfoClick,
        )
        is PersonalGoalsItems.StepData -> StepsSection(
            data = item,
            showResultLine = item.showResultLine && itemsInfo.value.any { lazyListItemInfo ->
                lazyListItemInfo.key == item.key
            },
        )
        is PersonalGoalsItems.WeightData -> WeightSection(
            data = item,
        )
        is PersonalGoalsItems.WorkoutProgramData -> WorkoutProgramSection(
            data = item,
            onClick = onWorkoutClick,
        )
        is PersonalGoalsItems.IntensityDescriptionData -> IntensityDescriptionSection(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            data = item
        )
        else -> error(
            message = "EditPersonalPlanScreen doesn't support ${item.javaClass.simpleName}"
        )
    }
}
