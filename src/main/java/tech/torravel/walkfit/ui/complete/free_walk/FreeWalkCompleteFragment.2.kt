/*
 * Builds the results screen shown after a free walk. It hands the frame, title, actions and map to
 * CompleteScreen and fills its body with the result properties, a difficulty feedback picker and,
 * when there are any, a list of splits. The caller owns all state: the chosen difficulty, the map
 * state and the splits come in as parameters, and changes go back out through callbacks. Workout
 * location is always reported as unavailable on this screen.
 */
package tech.torravel.walkfit.ui.complete.free_walk

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.walkfit.weightloss.steptracker.pedometer.R

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

import tech.torravel.walkfit.components_compose.Divider
import tech.torravel.walkfit.components_compose.WorkoutInfoList
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import tech.torravel.walkfit.models.history.activities.enums.FeedbackDifficultyOption
import tech.torravel.walkfit.ui.complete.composable.CompleteFeedback
import tech.torravel.walkfit.ui.complete.composable.CompleteMapState
import tech.torravel.walkfit.ui.complete.composable.CompleteScreen
import tech.torravel.walkfit.ui.complete.composable.completeResultPropertiesSection
import tech.torravel.walkfit.ui.complete.composable.rememberCompleteMapState
import tech.torravel.walkfit.ui.workout.adapter.details.WorkoutInfoItem

/**
 * Stateless: the selected difficulty is shown as given, and a tap only calls
 * onDifficultyOptionSelect, so the caller must store the new value for the selection to appear.
 */
@Composable
fun FreeWalkCompleteScreen(
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onCompleteAction: (String) -> Unit,
    data: HistoryActivity,
    units: Units,
    splits: PersistentList<WorkoutInfoItem>,
    difficultyOption: FeedbackDifficultyOption?,
    onDifficultyOptionSelect: (FeedbackDifficultyOption) -> Unit,
    mapState: CompleteMapState,
    modifier: Modifier = Modifier
) {
    // The same false location flag goes to both CompleteScreen and the properties section, so both
    // hide location-based content the same way.
    CompleteScreen(
        title = stringResource(R.string.workout_completed_title),
        primaryAction = onPrimaryAction,
        secondaryAction = onSecondaryAction,
        onCompleteAction = onCompleteAction,
        mapState = mapState,
        data = data,
        units = units,
        isWorkoutLocationAvailable = false,
        modifier = modifier
    ) {
        completeResultPropertiesSection(
            data = data,
            units = units,
            isWorkoutLocationAvailable = false,
            modifier = Modifier.padding(vertical = 28.dp)
        )
        Divider(paddingHorizontal = 16.dp)
        // A null difficultyOption means no option is selected yet.
        CompleteFeedback(
            selectedOption = difficultyOption,
            onOptionSelect = onDifficultyOptionSelect,
            modifier = Modifier
                .padding(top = 28.dp, bottom = 36.dp)
                .padding(horizontal = 16.dp)
        )
        // With an empty splits list, neither the divider nor the list with its header is drawn, so
        // the body ends after the feedback block.
        if (splits.isNotEmpty()) {
            Divider(paddingHorizontal = 16.dp)
            WorkoutInfoList(
                workoutInfoList = splits,
                itemKey = { it.key },
                units = units,
                isActiveWorkout = false,
                contentPadding = PaddingValues(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp),
                headerContent = {
                    Text(
                        text = stringResource(R.string.title_activity_splits_list),
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            )
        }
    }
}

@Preview
@Composable
private fun FreeWalkCompleteScreenPreview() {
    // Local state stands in for the caller's storage, so taps in the preview update the picker.
    var difficultyOption by remember { mutableStateOf<FeedbackDifficultyOption?>(null) }
    // An empty polyline gives the map state no route points.
    val polyline = remember { persistentListOf<Nothing>() }
    // Three sample splits make the splits branch render in the preview.
    val splits = remember {
        persistentListOf(
            WorkoutInfoItem.sampleSplit(iterator = 1),
            WorkoutInfoItem.sampleSplit(iterator = 2),
            WorkoutInfoItem.sampleSplit(iterator = 3)
        )
    }
    val units = Units.METRIC
    FreeWalkCompleteScreen(
        onPrimaryAction = {},
        onSecondaryAction = {},
        onCompleteAction = {},
        data = HistoryActivity.sample(),
        units = units,
        splits = splits,
        difficultyOption = difficultyOption,
        onDifficultyOptionSelect = { difficultyOption = it },
        mapState = rememberCompleteMapState(polyline)
    )
}
