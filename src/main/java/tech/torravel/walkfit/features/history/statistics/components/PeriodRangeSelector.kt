/*
 * Draws a three-tab segmented selector for the Week, Month and Year statistics periods. The
 * highlighted tab is driven by an incoming enum ordinal, and taps report the tapped PeriodRange
 * back to the caller. The caller must then pass that range's ordinal back in, so the selection is
 * entirely controlled from outside. Two private helpers pull the app-specific shapes and
 * typography out of the theme and throw if they are missing.
 */
package tech.torravel.walkfit.features.history.statistics.components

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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.collections.immutable.persistentSetOf
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.GreyTheme
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange
import com.walkfit.weightloss.steptracker.pedometer.R

/**
 * Stateless: tapping a tab only calls onSelectedPeriodChanged, and nothing changes on screen until
 * the caller recomposes with a new selectedIndex.
 */
@Composable
fun PeriodRangeSelector(
    selectedIndex: Int,
    onSelectedPeriodChanged: (PeriodRange) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered once per composition, and its iteration order sets the tab order, so Week, Month,
    // Year map to positions 0, 1, 2. Day is never shown.
    val periodRanges = remember {
        persistentSetOf(
            PeriodRange.Week,
            PeriodRange.Month,
            PeriodRange.Year
        )
    }
    // selectedIndex holds the ordinal of the selected PeriodRange; map it to the tab position
    val selectedTabIndex = remember(selectedIndex) {
        // Converts the ordinal to a tab position by search, not by arithmetic. For example,
        // passing Month's ordinal yields 1, its place in the set, whatever that ordinal's value
        // is.
        periodRanges.indexOfFirst { it.ordinal == selectedIndex }
    }
    // The indicator is drawn at zIndex 1 and each label at zIndex 2, so the primary-coloured pill
    // slides beneath the text. The empty divider removes TabRow's default bottom line.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier.clip(shape = MaterialTheme.shapes.small),
        backgroundColor = MaterialTheme.colors.surface,
        indicator = { tabPositions ->
            Box(
                Modifier
                    .zIndex(1f)
                    .tabIndicatorOffset(tabPositions[selectedTabIndex])
                    .fillMaxSize()
                    .padding(4.dp)
                    .background(
                        color = MaterialTheme.colors.primary,
                        shape = walkExtraShapes().tab
                    )
            )
        },
        divider = {}
    ) {
        // Each tab crossfades between selected and unselected styling whenever selectedTabIndex
        // changes. The click handler captures the range itself rather than the index.
        periodRanges.forEachIndexed { index, range ->

            Crossfade(
                modifier = Modifier.zIndex(2f),
                targetState = index == selectedTabIndex,
                label = "Period range selector text cross fade animation"
            ) { selected ->
                Box(
                    Modifier
                        .fillMaxSize()
                        .padding(4.dp)
                        .clip(shape = walkExtraShapes().tab)
                        .clickable(
                            onClick = { onSelectedPeriodChanged(range) }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = when (range) {
                            PeriodRange.Week -> stringResource(id = R.string.statistics_period_range_week)
                            PeriodRange.Month -> stringResource(id = R.string.statistics_period_range_month)
                            PeriodRange.Year -> stringResource(id = R.string.statistics_period_range_year)
                            // Day is not in periodRanges, so this branch is never reached; it
                            // exists only so the enum `when` expression is exhaustive.
                            PeriodRange.Day -> ""
                        },
                        color = if (selected) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onSurface,
                        style = if (selected) walkExtraTypography().tabSelected else walkExtraTypography().tab
                    )
                }
            }
        }
    }
}

// Resolves the app's extra shapes from the theme; fails if the theme doesn't provide them
@Composable
private fun walkExtraShapes(): WalkExtraShapes {
    MaterialTheme.shapes
    // The safe cast turns any other ExtraShapes implementation into null, which then reaches the
    // throw.
    return LocalExtraShapes.current as? WalkExtraShapes
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

// Resolves the app's extra typography from the theme; fails if the theme doesn't provide it
@Composable
private fun walkExtraTypography(): WalkExtraTypography {
    MaterialTheme.typography
    // As with shapes, a provided typography that is not WalkExtraTypography also falls through to
    // the exception.
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

/**
 * Renders the selector in both light and dark modes.
 */
@PreviewLightDark
@Composable
private fun PeriodRangeSelectorPreview() {
    // Wraps the preview in GreyTheme, because both helpers throw without the Walk extra shapes and
    // typography in scope.
    GreyTheme {
        // Passing selectedIndex 0 highlights whichever listed range has ordinal 0.
        PeriodRangeSelector(
            selectedIndex = 0,
            onSelectedPeriodChanged = {},
        )
    }
}
