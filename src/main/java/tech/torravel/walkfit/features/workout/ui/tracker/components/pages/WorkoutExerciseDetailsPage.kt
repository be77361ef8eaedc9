/*
 * Lists a workout's exercises as info rows, each showing a title, a pace string and the calories
 * text. The items go to WorkoutExerciseActivityDetailsList with a mapper from each item to its
 * key, in a vertically scrolling list padded at the sides and bottom. For each row, the pace text
 * is built from the item's PaceValue and cached.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components.pages

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.WorkoutExerciseActivityDetailsList
import tech.torravel.walkfit.components_compose.WorkoutInfoRow
import tech.torravel.walkfit.core.property.PaceProperty
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutExerciseDetailItem

@Composable
internal fun WorkoutExerciseDetailsPage(
    items: PersistentList<WorkoutExerciseDetailItem>,
    modifier: Modifier
) {
    // Remembered so the same key lambda, item to key, is passed on every recomposition.
    val mapper = remember {
        { item: WorkoutExerciseDetailItem -> item.key }
    }
    // The trailing lambda builds the content for one exerciseItem.
    WorkoutExerciseActivityDetailsList(
        items = items,
        mapper = mapper,
        verticalScroll = true,
        modifier = modifier,
        contentPadding = PaddingValues(
            start = 16.dp,
            end = 16.dp,
            bottom = 20.dp
        ),
    ) { exerciseItem ->
        val context = LocalContext.current
        // Keyed on the pace and the context, so the string is rebuilt only when one of them
        // changes. A change of context, for example a new locale, refreshes the unit label.
        val pace = remember(exerciseItem.pace, context) {
            when (val paceValue = exerciseItem.pace) {
                is WorkoutExerciseDetailItem.PaceValue.Empty -> "- -"
                is WorkoutExerciseDetailItem.PaceValue.Data -> {
                    val units = paceValue.units
                    val paceText = PaceProperty.formatPace(paceValue.pace, units)
                    // A positive pace gets the unit label appended
                    if (paceValue.pace > 0.0) {
                        // The when has no else branch, so a new Units constant will not compile
                        // until it gets a string resource here.
                        val unitsRes = when (units) {
                            Units.IMPERIAL -> 2132019090
                            Units.METRIC -> 2132019095
                        }
                        "$paceText/${context.getString(unitsRes)}"
                    } else {
                        // A zero or negative pace shows only the formatted number, with no unit
                        // suffix.
                        paceText
                    }
                }
            }
        }
        // The calories string is shown exactly as the item holds it, with no formatting.
        WorkoutInfoRow(
            title = exerciseItem.title,
            firstValue = pace,
            secondValue = exerciseItem.calories,
            modifier = Modifier
        )
    }
}
