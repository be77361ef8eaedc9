/*
 * Static preview of PeriodSelector with Week selected.
 */
package tech.torravel.walkfit.features.statistics.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange

@Composable
@Preview
private fun PeriodSelectorPreview() {
    val currentPeriod = PeriodRange.Week
    // Unlike the range selector, this takes the PeriodRange itself; the callback drops every pick,
    // so the shown selection stays on Week.
    PeriodSelector(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        selected = currentPeriod,
        onSelectedPeriodChange = {},
    )
}
