/*
 * Stores one composable lambda showing PeriodSelector fixed at Week, padded 8 dp and filling the
 * width. Its onSelect does nothing, so taps never change the shown selection.
 */
package tech.torravel.walkfit.features.history.statistics.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange

val periodSelectorLambda: @Composable (() -> Unit) = {
    PeriodSelector(
        selectedPeriod = PeriodRange.Week,
        onSelect = {},
        modifier = Modifier.padding(8.dp).fillMaxWidth()
    )
}
