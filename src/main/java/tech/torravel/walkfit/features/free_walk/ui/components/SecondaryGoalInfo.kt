/*
 * Draws a card with one column for each entry of a goal-metrics map, showing the strategy title
 * above the formatted goal value. The theme's extended colors, shapes and typography are cast to
 * their walk-specific types. If the theme supplies any other type, composition stops with an error
 * instead of falling back to defaults. Columns appear in the map's iteration order, and every
 * value is formatted with the caller's units.
 */
package tech.torravel.walkfit.features.free_walk.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentMap
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.free_walk.utils.formatGoalValue
import tech.torravel.walkfit.features.free_walk.utils.getStrategyTitle

/**
 * The caller's modifier is applied only to the outer Surface, so it sizes and places the whole
 * card. The inner layout builds its own modifiers.
 */
@Composable
internal fun SecondaryGoalInfo(
    metrics: PersistentMap<FreeWalkStrategyType, Int>,
    units: Units,
    modifier: Modifier,
) {
    // Тема обязана предоставлять расширенные цвета и формы приложения
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    // The shapes are checked the same way as the colors, and the cast must succeed before anything
    // is drawn.
    val extraShapes = LocalExtraShapes.current as? WalkExtraShapes
        ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

    // The card gets the walk theme's semiLarge shape and its own surface color, not the Material
    // default surface.
    Surface(
        modifier = modifier,
        shape = extraShapes.semiLarge,
        color = extraColors.surface
    ) {
        // The padding comes before fillMaxWidth, so the 12 dp inset lies inside the full-width
        // row.
        Row(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Each column has weight 1f, so the entries share the row evenly. For example, three
            // metrics each get a third of the width inside the padding. An empty map leaves only
            // the padded, empty card.
            metrics.forEach { (strategyType, metricValue) ->
                Column(
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Only the title is wrapped in MediumContentAlphaProvider, so the value text
                    // below keeps the surrounding content alpha.
                    MediumContentAlphaProvider {
                        // The typography is cast each time it is read, so a wrong theme type fails
                        // here as well.
                        Text(
                            text = strategyType.getStrategyTitle(),
                            style = (
                                LocalExtraTypography.current as? WalkExtraTypography
                                    ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                                ).bodyMedium
                        )
                    }
                    // Minutes are left out of the formatted value. Text that is too long for its
                    // share of the width is cut to one line ending in an ellipsis.
                    Text(
                        modifier = Modifier.padding(top = 2.dp),
                        text = strategyType.formatGoalValue(
                            goalValue = metricValue,
                            units = units,
                            showMinutes = false,
                        ),
                        style = (
                            LocalExtraTypography.current as? WalkExtraTypography
                                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                            ).titleSmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}
