/*
 * Shows a divided list of exercise detail rows, each with a title, a pace string and estimated
 * calories. The pace string is built per row. A Data pace is formatted by PaceProperty.format for
 * its unit and, when positive, gets a "/" plus the localized distance label; an Empty pace shows a
 * dash placeholder. The result is remembered against the pace value and the context, so it is
 * rebuilt only when one of them changes.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker.components.pages

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.WorkoutExerciseActivityDetailsList
import tech.torravel.walkfit.components_compose.WorkoutInfoListItem
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.core.property.PaceProperty
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutExerciseDetailItem

@Composable
fun WorkoutExerciseDetailsPage(
    items: PersistentList<WorkoutExerciseDetailItem>,
    modifier: Modifier = Modifier,
) {
    // Rows are keyed by item.id. The padding is 16dp on each side and 20dp at the bottom, with
    // none at the top so the list starts flush with the content above it.
    WorkoutExerciseActivityDetailsList(
        items = items,
        keyBy = { it.id },
        isDivided = true,
        modifier = modifier,
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 0.dp,
            end = 16.dp,
            bottom = 20.dp
        ),
        itemContent = { item ->
            val context = LocalContext.current
            val capturedPace = remember(item.pace, context) {
                // The when is exhaustive over the two PaceValue cases, so adding another case
                // forces a branch here.
                val paceString = when (val paceValue = item.pace) {
                    is WorkoutExerciseDetailItem.PaceValue.Data -> {
                        var paceValueString = PaceProperty.format(
                            paceValue.paceMinutesPerKm,
                            paceValue.unit
                        )
                        // A zero or negative pace keeps only the formatted number, with no unit
                        // suffix. For example, Data(0.34, METRIC) gets "/" followed by the km
                        // label string.
                        if (paceValue.paceMinutesPerKm > 0.0) {
                            // Units must be matched exhaustively here, so a new unit needs its own
                            // label resource.
                            val unitLabelRes = when (paceValue.unit) {
                                Units.IMPERIAL -> R.string.units_imperial_miles
                                Units.METRIC -> R.string.units_metric_km
                            }
                            // The label is read through the current context, which is why the
                            // context is one of the remember keys.
                            paceValueString += "/${context.getString(unitLabelRes)}"
                        }
                        paceValueString
                    }

                    is WorkoutExerciseDetailItem.PaceValue.Empty -> "- -"
                }
                paceString
            }
            WorkoutInfoListItem(
                title = item.title,
                value = capturedPace,
                estimatedCalories = item.estimatedCalories
            )
        }
    )
}

@Suppress("UNUSED")
@Preview
@Composable
private fun WorkoutExerciseDetailsPagePreview() {
    ThemedSurface {
        // This preview builds three rows with ids 0 to 2. Row 0 has an Empty pace and the others
        // have Data(0.34, METRIC), with calories "1.0", "1.1" and "1.2".
        WorkoutExerciseDetailsPage(
            items = persistentListOf<WorkoutExerciseDetailItem>().mutate { list ->
                for (index in 0 until 3) {
                    list.add(
                        WorkoutExerciseDetailItem(
                            id = index,
                            title = "Test exercise $index",
                            pace = if (index == 0) WorkoutExerciseDetailItem.PaceValue.Empty
                            else WorkoutExerciseDetailItem.PaceValue.Data(0.34, Units.METRIC),
                            estimatedCalories = "1.$index",
                        )
                    )
                }
            },
            modifier = Modifier.fillMaxSize()
        )
    }
}
