/*
 * Renders a three-option segmented tab row for choosing a statistics period (week, month or year)
 * and passes each tap to the caller. The caller gives the current selection as a PeriodRange
 * ordinal. That ordinal is mapped to a position in a fixed, ordered set, and the position drives
 * both the TabRow's drawn indicator and each tab's Crossfade between selected and unselected
 * styling. Extra shapes and typography are read from composition locals that must hold the
 * walk-specific theme types, otherwise composition throws. No selection state is kept here, so the
 * highlight moves only when the callback leads to a new selectedPeriodRange.
 */
package tech.torravel.walkfit.features.statistics.components

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.collections.immutable.persistentSetOf
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange

@Composable
fun PeriodRangeSelector(
    selectedPeriodRange: Int,
    onSelectedPeriodChange: (PeriodRange) -> Unit,
    modifier: Modifier,
) {
    // Remembered once so the order never changes; that order defines tab indices 0 to 2, and Day
    // is not among them.
    val allOptions = remember {
        persistentSetOf(
            PeriodRange.Week,
            PeriodRange.Month,
            PeriodRange.Year,
        )
    }
    // selectedPeriodRange is the ordinal of the selected PeriodRange
    val selectedIndex = remember(selectedPeriodRange) {
        // indexOfFirst scans in set order, so an ordinal equal to Month's gives index 1; an
        // ordinal matching none of the three options gives -1.
        allOptions.indexOfFirst { it.ordinal == selectedPeriodRange }
    }

    // The indicator is drawn at zIndex 1 and the labels at zIndex 2, so the filled pill stays
    // behind the text; the divider is emptied so no line is drawn under the row.
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier.clip(MaterialTheme.shapes.small),
        backgroundColor = MaterialTheme.colors.surface,
        indicator = {
            val indicatorModifier = Modifier
                .zIndex(1f)
                .tabIndicatorOffset(it[selectedIndex])
                .fillMaxSize(1f)
                .padding(4.dp)
            val color = MaterialTheme.colors.secondary
            MaterialTheme.shapes
            val extended = LocalExtraShapes.current as? WalkExtraShapes
                ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Box(
                modifier = indicatorModifier
                    .background(
                        color = color,
                        shape = extended.tiny,
                    )
            )
        },
        divider = {},
    ) {
        // Each tab is its own Crossfade keyed on whether it is selected, so a change animates both
        // the old and the new tab.
        allOptions.forEachIndexed { index, range ->
            Crossfade(
                targetState = selectedIndex == index,
                modifier = Modifier.zIndex(2f),
                label = "Period range selector text cross fade animation"
            ) { isItemSelected ->
                MaterialTheme.shapes
                // The cast falls to error() when the provided extra shapes are not
                // WalkExtraShapes.
                val extended = LocalExtraShapes.current as? WalkExtraShapes
                    ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                // Uses the same 4dp inset and tiny shape as the indicator. Clipping before
                // clickable keeps the ripple inside that rounded area.
                val allPaddingsModifier = Modifier
                    .fillMaxSize(1f)
                    .padding(4.dp)
                    .clip(extended.tiny)
                    .clickable { onSelectedPeriodChange(range) }

                Box(modifier = allPaddingsModifier, contentAlignment = Alignment.Center) {
                    // The when must cover every PeriodRange, but Day never appears in allOptions,
                    // so its empty label is not rendered.
                    val rangeName = when (range) {
                        PeriodRange.Week -> stringResource(R.string.week)
                        PeriodRange.Month -> stringResource(R.string.month)
                        PeriodRange.Year -> stringResource(R.string.year)
                        PeriodRange.Day -> ""
                    }

                    // The selected label uses primary so it stands out on the secondary-coloured
                    // pill.
                    val textColor = if (isItemSelected) {
                        MaterialTheme.colors.primary
                    } else {
                        MaterialTheme.colors.onSurface
                    }

                    // The selected tab gets subtitleLarge and the others get bodyMedium, both from
                    // the extra typography; a missing WalkExtraTypography throws.
                    val textStyle = if (isItemSelected) {
                        MaterialTheme.typography
                        val extended = LocalExtraTypography.current as? WalkExtraTypography
                            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                        extended.subtitleLarge
                    } else {
                        MaterialTheme.typography
                        val extended = LocalExtraTypography.current as? WalkExtraTypography
                            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                        extended.bodyMedium
                    }
                    Text(
                        text = rangeName,
                        color = textColor,
                        style = textStyle
                    )
                }
            }
        }
    }
}
