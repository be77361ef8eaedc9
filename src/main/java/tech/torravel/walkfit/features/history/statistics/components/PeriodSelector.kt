/*
 * Renders a compact bordered field that shows the label of the current PeriodRange with a chevron,
 * and opens a dropdown of selectable periods when tapped. The caller owns the selection. Picking a
 * menu item reports the period through onSelectedPeriodChanged and closes the menu, but the field
 * keeps showing whatever `selected` is passed in. The only local state is whether the menu is
 * open. A composable label extension maps each PeriodRange to a localized string and is used by
 * both the field and the menu items.
 */
package tech.torravel.walkfit.features.history.statistics.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.walkfit.weightloss.steptracker.pedometer.R

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.toPersistentSet

import tech.torravel.fitapps_compose_core.extensions.rippleClickable
import tech.torravel.fitapps_compose_material2.theme.extra.extraColors
import tech.torravel.fitapps_compose_material2.theme.extra.extraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.extraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.ProvideAppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange

/**
 * The selected value is not stored here. For a pick to appear in the field, the caller must feed
 * the new value from onSelectedPeriodChanged back in as `selected`.
 */
@Composable
fun PeriodSelector(
    selected: PeriodRange,
    onSelectedPeriodChanged: (PeriodRange) -> Unit,
    modifier: Modifier = Modifier,
    periods: PersistentSet<PeriodRange> = remember {
        // By default every PeriodRange except Day is offered. `remember` stops the set from being
        // rebuilt on each recomposition, so the menu gets a stable collection.
        PeriodRange.entries
            .filter { period -> period != PeriodRange.Day }
            .toPersistentSet()
    },
) {
    // This flag controls only whether the menu is visible. `remember` keeps it across
    // recompositions, and it starts closed again if the composable leaves and re-enters
    // composition.
    var expanded by remember { mutableStateOf(value = false) }

    // The whole 32dp box is the tap target. The ripple is disabled, so a tap opens the menu
    // without showing a press highlight.
    Box(
        modifier = modifier
            .height(32.dp)
            .rippleClickable(
                rippleEnabled = false,
                onClick = { expanded = true }
            ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colors.extraColors<WalkExtraColors>().stroke,
                    shape = MaterialTheme.shapes.extraShapes<WalkExtraShapes>().small
                )
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the label all the width left after the 16dp chevron. AutoSizeText
            // then shrinks the text to fit on one line rather than wrapping it.
            AutoSizeText(
                text = selected.label,
                modifier = Modifier.weight(weight = 1f),
                maxLines = 1,
                style = MaterialTheme.typography.extraTypography<WalkExtraTypography>().subtitle2
            )

            Icon(
                painter = painterResource(R.drawable.ic_chevron_down_24),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.Unspecified
            )
        }

        // The menu anchors to this Box. The negative y offset lifts it 48dp above its default
        // position.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            offset = DpOffset(x = 0.dp, y = (-48).dp)
        ) {
            // Each item reports its period before closing the menu. Choosing the period that is
            // already selected still calls the callback.
            periods.forEach { period ->
                DropdownMenuItem(
                    onClick = {
                        onSelectedPeriodChanged(period)
                        expanded = false
                    },
                    contentPadding = PaddingValues(horizontal = 8.dp)
                ) {
                    ProvideAppContentAlpha {
                        Text(
                            text = period.label,
                            style = MaterialTheme.typography.extraTypography<WalkExtraTypography>().body2
                        )
                    }
                }
            }
        }
    }
}

/**
 * The getter is composable because stringResource reads the current resources. Because the `when`
 * is exhaustive, adding a PeriodRange entry breaks compilation until that entry gets a label.
 */
@get:Composable
val PeriodRange.label: String
    get() = when (this) {
        PeriodRange.Day -> stringResource(R.string.insights_day)
        PeriodRange.Week -> stringResource(R.string.insights_week)
        PeriodRange.Month -> stringResource(R.string.insights_month)
        PeriodRange.Year -> stringResource(R.string.insights_year)
    }

/**
 * The preview uses the default periods set, so Week appears in the field and Day is absent from
 * the menu.
 */
@Preview
@Composable
private fun PeriodSelectorPreview() {
    ThemedSurface {
        PeriodSelector(
            selected = PeriodRange.Week,
            onSelectedPeriodChanged = {},
        )
    }
}
