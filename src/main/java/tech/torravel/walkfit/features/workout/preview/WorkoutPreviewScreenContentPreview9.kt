/*
 * Renders a design-time preview of the workout screen with fixed sample data: a metric summary, an
 * outdoor treadmill setting and empty callbacks. Only the warm-up and cool-down toggles do
 * something; they write back into a remembered state, so switching them recomposes the preview.
 */
package tech.torravel.walkfit.features.workout.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import kotlinx.collections.immutable.persistentListOf

import tech.torravel.fitapps_core.data.units.distance.Kilometer
import tech.torravel.fitapps_core.data.units.time.Minutes
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.workout.preview.models.WorkoutBlocksEnabledData
import tech.torravel.walkfit.features.workout.preview.models.WorkoutPreviewSummaryData
import tech.torravel.walkfit.features.workout.preview.models.WorkoutTreadmillData

@Preview
@Composable
private fun WorkoutPreviewScreenContentPreview() {
    // Kept in remembered state so the toggled flags survive recomposition; both start enabled.
    val blocksEnabledState = remember {
        mutableStateOf(
            WorkoutBlocksEnabledData(
                isWarmUpEnabled = true,
                isCoolDownEnabled = true
            )
        )
    }
    // Arguments are positional, so their order must match the callee's parameters. Each copy
    // lambda reads the current value when it is called, so toggling one flag keeps the other as
    // last set.
    WorkoutScreenContentPreview(
        "Interval Walking",
        0f,
        WorkoutPreviewSummaryData(
            distance = Kilometer(15.5),
            duration = Minutes(17L),
            burnedCalories = 598,
            measurementSystem = Units.METRIC
        ),
        false,
        true,
        persistentListOf(),
        {},
        blocksEnabledState.value,
        WorkoutTreadmillData(WorkoutTreadmillData.Type.Outdoor),
        { blocksEnabledState.value = blocksEnabledState.value.copy(isWarmUpEnabled = it) },
        { blocksEnabledState.value = blocksEnabledState.value.copy(isCoolDownEnabled = it) },
        {},
        {},
        {},
        {},
        ChromeCastState.UNKNOWN_STATE,
        {},
    )
}
