/*
 * Renders the result section and a single result row from fixed inputs: a mock history activity
 * and literal label and value strings. This lets both widgets draw without real workout data.
 */
package tech.torravel.walkfit.ui.complete.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.models.history.activities.HistoryActivity

// Preview contents of the result properties composables; each one is also shown inside a Surface.

internal val resultPropertiesColumn: @Composable () -> Unit = {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // HistoryActivity.mock() supplies the numbers. Metric units and replaceTimeUnits = false
        // fix the remaining formatting inputs, so the section looks the same every time.
        CompleteResultPropertiesSection(
            historyActivity = HistoryActivity.mock(),
            distanceUnits = Units.METRIC,
            replaceTimeUnits = false,
        )
    }
}

internal val wrappedResultPropertiesColumn: @Composable () -> Unit = {
    Surface(content = resultPropertiesColumn)
}

/**
 * The value is already a finished string, so no unit conversion or formatting happens for this
 * row.
 */
internal val distanceResultProperty: @Composable () -> Unit = {

    CompleteResultProperty(
        title = "Distance",
        value = "15.3 km"
    )
}

internal val wrappedDistanceResultProperty: @Composable () -> Unit = {
    Surface(content = distanceResultProperty)
}
