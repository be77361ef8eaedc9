/*
 * Renders the chosen period as a bordered, 32dp-high box with a label and an arrow, and opens a
 * dropdown of selectable periods when the box is tapped. The caller owns the selected value; the
 * only local state is whether the menu is open. Choosing a menu entry reports it through
 * onSelectedPeriodChange and then closes the menu. Both the box label and each menu entry get
 * their text from getTranslatedPeriod. The surrounding theme must supply the Walk-specific colors,
 * shapes and typography, or composition throws.
 */
package tech.torravel.walkfit.features.statistics.components

import tech.torravel.walkfit.R
import androidx.compose.foundation.border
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
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.toPersistentSet
import tech.torravel.fitapps_compose_core.extensions.clickable
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.components_compose.theme.HighContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange

@Composable
fun PeriodSelector(
    selected: PeriodRange,
    onSelectedPeriodChange: (PeriodRange) -> Unit,
    modifier: Modifier,
    optionsPeriods: PersistentSet<PeriodRange> = remember {
        // The when in getTranslatedPeriod names exactly Day, Week, Month and Year, so this default
        // is {Week, Month, Year}. It is remembered, so the set is built once for this call site
        // rather than on every recomposition. A selected value of Day still gets a label in the
        // box.
        PeriodRange.entries.filter { it != PeriodRange.Day }.toPersistentSet()
    },
) {
    // This starts false. A tap on the box sets it to true, and it returns to false on dismiss or
    // when an item is picked.
    var expanded by remember {
        mutableStateOf(false)
    }

    Box(
        modifier = modifier
            .height(32.dp)
            .clickable { expanded = true }
    ) {
        MaterialTheme.colors
        // A failed cast becomes an error() thrown during composition. The shapes and typography
        // lookups below follow the same rule.
        val colors = LocalExtraColors.current as? WalkExtraColors
            ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        MaterialTheme.shapes
        val shapes = LocalExtraShapes.current as? WalkExtraShapes
            ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

        // The border is applied before the padding, so the 8dp horizontal inset moves the content
        // inward but not the border.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .border(1.dp, colors.border, shapes.tiny)
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val text = getTranslatedPeriod(selected)
            MaterialTheme.typography
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            // The 1f weight gives the label whatever width the 16dp icon leaves, and the label is
            // kept to one line.
            AutoSizeTextString(
                text = text,
                modifier = Modifier.weight(1f),
                maxLines = 1,
                style = typography.bodyMedium,
            )
            // A null contentDescription marks the arrow as decorative. Color.Unspecified leaves
            // the drawable's own colors untinted.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_bold_18dp_11_5x5_8dp),
                contentDescription = null, modifier = Modifier.size(16.dp), tint =  Color.Unspecified
            )
        }

        // The menu is anchored to the enclosing Box. The negative y offset shifts it 48dp upward
        // from its default position.
        DropdownMenu(
            expanded = expanded,
            offset = DpOffset(x = 0.dp, y = (-48).dp),
            onDismissRequest = {
                expanded = false
            }
        ) {

            // Menu order follows the set's iteration order, and the index is ignored.
            optionsPeriods.forEachIndexed { _, itemOption ->
                DropdownMenuItem(
                    onClick = {
                        onSelectedPeriodChange(itemOption)
                        expanded = false
                    },
                    contentPadding = PaddingValues(horizontal = 8.dp)
                ) {
                    HighContentAlphaProvider {
                        val text = getTranslatedPeriod(itemOption)
                        MaterialTheme.typography
                        val typography = LocalExtraTypography.current as? WalkExtraTypography
                            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                        Text(
                            text = text,
                            style = typography.subtitleMedium
                        )
                    }
                }
            }
        }
    }
}

/**
 * This is composable because stringResource reads the current resources. Day maps to a date-format
 * string, while the other values map to plain period names.
 */
@Composable
private fun getTranslatedPeriod(value: PeriodRange): String = stringResource(
        id = when (value) {
            PeriodRange.Day -> R.string.lc_stat_today_date_format
            PeriodRange.Week -> R.string.lc_stat_week
            PeriodRange.Month -> R.string.lc_stat_month
            PeriodRange.Year -> R.string.lc_stat_year
        }
    )
