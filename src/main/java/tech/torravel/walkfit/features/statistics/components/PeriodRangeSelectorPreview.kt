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
    // The selection is remembered state, so a tap in interactive preview moves the highlight.
    var currentPeriod by remember { mutableStateOf(PeriodRange.Week) }
    // The selector index maps to the PeriodRange ordinal in both directions, so the items must
    // follow the enum's declaration order. An index past the last constant throws.
    PeriodRangeSelector(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        selectedItemIndex = currentPeriod.ordinal,
        onItemSelected = { currentPeriod = PeriodRange.values()[it] },
    )
}
