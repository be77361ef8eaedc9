/*
 * Renders MainMetricsPanel at full width from one fixed MainMetrics state in metric units, so the
 * panel is drawn without any live tracker data.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.time.Duration.Companion.minutes
import tech.torravel.fitapps_compose_core.utils.ComposeHelpers
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

internal class MainPropertiesLambda2 {
    @Composable
    operator fun invoke() {
        val modifier = Modifier.fillMaxWidth(1.0f)
        // The arguments are positional, so they must follow the MainMetrics constructor order. The
        // last one is a Meter built from the Double that ComposeHelpers.checkedIntToDouble returns
        // for 850.
        MainMetricsPanel(
            state = WorkoutTrackerState.Data.Main.Pager.MainMetrics(
                Units.METRIC,
                900,
                1000,
                20.0,
                24.0,
                14.minutes,
                Meter(ComposeHelpers.checkedIntToDouble(850, "value"))
            ),
            modifier = modifier
        )
    }
}
