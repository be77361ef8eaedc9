/*
 * Renders BestResultsItem in a preview with thirty-one daily Distance entries under a Month
 * period, using imperial units.
 */
package tech.torravel.walkfit.features.statistics.components.best_results

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toPersistentList
import java.time.LocalDate
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsItem

@Composable
@Preview(showBackground = true)
private fun BestResultsItemPreview5() {
    // The range 0..30L gives thirty-one entries, one per day from the parsed start date, with
    // values from 0 to 3000. The test index > 23 selects indices 24 to 30, the last seven entries.
    // Units.IMPERIAL is the only non-metric input among these previews. The list is built
    // directly, not inside remember.
    BestResultsItem(
        data = InsightsItem.BestResults(
            results = (0..30L).map { index ->
                InsightsItem.BestResults.PeriodData(
                    value = index.toFloat() * 100,
                    date = LocalDate.parse("2023-10-01").plusDays(index),
                    isSelected = index > 23,
                )
            }.toPersistentList(),
            selectedPeriod = PeriodRange.Month,
            goalType = GoalType.Distance,
            units = Units.IMPERIAL,
            initialLoading = false,
        ),
        onSelectedPeriodChange = {},
        onSelectedGoalTypeChange = {},
        modifier = Modifier.padding(8.dp),
    )
}
