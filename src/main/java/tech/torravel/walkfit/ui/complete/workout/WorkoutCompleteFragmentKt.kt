/*
 * Lays out the workout-complete body inside the shared CompleteScreen frame, given a header string
 * from resources. The composable holds no state of its own. Feedback options come in as values and
 * leave only through the change callbacks, so the caller owns them. The details section is added
 * only when there are workout info items.
 */
package tech.torravel.walkfit.ui.complete.workout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.HorizontalDivider
import tech.torravel.walkfit.components_compose.WorkoutExerciseActivityDetailsList
import tech.torravel.walkfit.components_compose.WorkoutInfoRow
import tech.torravel.walkfit.features.workout.ui.components.CompleteMapState
import tech.torravel.walkfit.features.workout.ui.components.CompleteResultProperties
import tech.torravel.walkfit.features.workout.ui.components.CompleteScreen
import tech.torravel.walkfit.features.workout.ui.components.completeFeedbackPager
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import tech.torravel.walkfit.models.history.activities.enums.FeedbackDifficultyOption
import tech.torravel.walkfit.models.history.activities.enums.FeedbackLikeOption
import tech.torravel.walkfit.ui.workout_tracker.adapter.details.WorkoutInfoItem

/**
 * Parameters pass straight through. isFitnessOnlyState goes to both the frame and
 * CompleteResultProperties, so the two get the same flag.
 */
@Composable
fun WorkoutCompleteScreen(
    onCloseScreen: () -> Unit,
    onSeeAllResultsClicked: () -> Unit,
    onShareResultsClicked: () -> Unit,
    activity: HistoryActivity,
    units: Units,
    workoutInfoItems: PersistentList<WorkoutInfoItem>,
    feedbackDifficultyOption: FeedbackDifficultyOption,
    feedbackLikeOption: FeedbackLikeOption,
    onDifficultyOptionChanged: (FeedbackDifficultyOption) -> Unit,
    onLikeOptionChanged: (FeedbackLikeOption) -> Unit,
    completeMapState: CompleteMapState,
    isFitnessOnlyState: Boolean,
    fitnessRobotAnimationPath: String,
    modifier: Modifier = Modifier,
) {
    // Callbacks, map state, activity and units go to the frame. The trailing lambda supplies the
    // body shown within it.
    CompleteScreen(
        headerText = stringResource(R.string.workout_complete),
        onCloseScreen = onCloseScreen,
        onSeeAllResultsClicked = onSeeAllResultsClicked,
        onShareResultsClicked = onShareResultsClicked,
        completeMapState = completeMapState,
        activity = activity,
        units = units,
        isFitnessOnly = isFitnessOnlyState,
        fitnessRobotAnimationPath = fitnessRobotAnimationPath,
        modifier = modifier,
    ) {
        // The 28.dp vertical padding matches the top and bottom padding of the feedback pager, so
        // spacing around the first 16.dp divider is even.
        CompleteResultProperties(
            activity = activity,
            units = units,
            isFitnessOnly = isFitnessOnlyState,
            modifier = Modifier.padding(vertical = 28.dp)
        )

        HorizontalDivider(thickness = 16.dp)

        // Taps on the pager reach the caller through onDifficultyOptionChanged and
        // onLikeOptionChanged. The caller then passes the current options back in as
        // feedbackDifficultyOption and feedbackLikeOption.
        completeFeedbackPager(
            difficultyOption = feedbackDifficultyOption,
            onDifficultyOptionChanged = onDifficultyOptionChanged,
            likeOption = feedbackLikeOption,
            onLikeOptionChanged = onLikeOptionChanged,
            modifier = Modifier.padding(top = 28.dp, bottom = 28.dp)
        )

        // With an empty list, both the second divider and the details list are skipped. The screen
        // then ends at the feedback pager with no trailing divider.
        if (workoutInfoItems.isNotEmpty()) {
            HorizontalDivider(thickness = 16.dp)

            WorkoutExerciseActivityDetailsList(
                items = workoutInfoItems,
                onItemClicked = remember {
                    { item: WorkoutInfoItem -> item.onClicked?.invoke() }
                },
                isExpandedByDefault = false,
                contentPadding = PaddingValues(start = 16.dp, top = 28.dp, end = 16.dp, bottom = 36.dp),
            ) { item -> WorkoutInfoRow(title = item.title, valueFirst = item.firstValue, valueSecond = item.secondValue) }
        }
    }
}
