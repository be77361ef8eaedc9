/*
 * Holds two composable lambdas for the range selector. One draws nothing. The other shows a
 * PeriodRangeSelector whose selection lives in remembered local state.
 */
package tech.torravel.walkfit.features.history.statistics.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange

/**
 * The body is empty, so invoking it emits no UI.
 */
val emptyRangeSelectorLambda: @Composable (() -> Unit) = {

}

/**
 * Selection starts at Week and is passed as an ordinal, so the index follows PeriodRange
 * declaration order. Picking a period writes it back and recomposes with the new index.
 */
val rangeSelectorLambda: @Composable (() -> Unit) = {
    var selected by remember { mutableStateOf(PeriodRange.Week) }
    PeriodRangeSelector(
        selectedIndex = selected.ordinal,
        onPeriodSelected = { selected = it },
        modifier = Modifier.fillMaxWidth().height(40.dp)
    )
}
