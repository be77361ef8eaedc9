/*
 * Interactive preview of PeriodRangeSelector that starts on Week and keeps the selection in
 * remembered state.
 */
package tech.torravel.walkfit.features.statistics.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange

@Composable
@Preview
private fun PeriodRangeSelectorPreview() {
    // Remembered state survives recomposition, so each pick stored by the callback below comes
    // back as the new ordinal on the next composition; a plain val would reset to Week and the
    // selection would never move.
    var currentPeriod by remember { mutableStateOf(PeriodRange.Week) }
    // The selector takes the ordinal of the selected range and reports the picked PeriodRange.
    PeriodRangeSelector(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        selectedPeriodRange = currentPeriod.ordinal,
        onSelectedPeriodChange = { currentPeriod = it },
    )
}
