/*
 * Renders a personal plan's weight section: a title above a card that shows the current and target
 * weight as points on a gradient image, with an optional per-week rate badge and a duration note.
 * WeightSection places the title and hands the data to PersonalPlanWeightGraph. That graph
 * positions every element in a ConstraintLayout relative to the gradient image, and draws each
 * weight with WeightValueText. All three read theme extras through currentAs, so they must be
 * composed under a theme that provides the Walk extra colors, shapes and typography, or
 * composition stops with an error.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlin.math.roundToInt
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.applyShadow

// Reads the provided theme extra and fails with a clear message when it is not of the expected type.
@Composable
private inline fun <reified T : Any> CompositionLocal<*>.currentAs(): T =
    current as? T
        ?: error("No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

/**
 * Draws one weight as a whole number plus a unit label on an accent badge. For example, 72.6 with
 * "kg" shows "73 kg". roundToInt throws on NaN, so the value must be a real number.
 */
@Composable
fun WeightValueText(
    value: Double,
    units: String,
    modifier: Modifier,
) {
    // Each lookup throws if the theme provides extras of a different type, rather than failing
    // later at first use.
    val colors = LocalExtraColors.currentAs<WalkExtraColors>()
    val shapes = LocalExtraShapes.currentAs<WalkExtraShapes>()
    val typography = LocalExtraTypography.currentAs<WalkExtraTypography>()

    // Keyed on both inputs, so the label is rebuilt only when the weight or the unit text changes.
    val valueText = remember(value, units) {
        "${value.roundToInt()} $units"
    }

    // Background comes before padding, so the accent shape covers the 8 by 4 dp padded area, not
    // just the glyphs.
    Text(
        text = valueText,
        modifier = modifier
            .background(colors.accent, shapes.mini)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = MaterialTheme.colors.onSurface,
        style = typography.subtitleMedium,
    )
}

@Composable
fun PersonalPlanWeightGraph(
    data: PersonalGoalsItems.WeightData,
    modifier: Modifier,
) {
    Surface(
        modifier = modifier.fillMaxSize().applyShadow(MaterialTheme.shapes.large),
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // Eight references, one per element below; every position is expressed through these.
            val (
                perWeek,
                coloredArea,
                firstPoint,
                firstPointValue,
                secondPoint,
                secondPointValue,
                firstLabel,
                secondLabel,
            ) = createRefs()
            val colors = LocalExtraColors.currentAs<WalkExtraColors>()
            val typography = LocalExtraTypography.currentAs<WalkExtraTypography>()

            // The unit label is picked from data.units and is reused by the rate badge and by both
            // weight badges.
            val units = stringResource(
                when (data.units) {
                    Units.IMPERIAL -> R.string.weight_lb
                    Units.METRIC -> R.string.weight_kg
                }
            )

            // When perWeek is null the rate badge is not composed at all; no other element links
            // to it, so the rest of the layout stays put.
            if (data.perWeek != null) {
                Text(
                    text = stringResource(
                        id = R.string.kg_when_units_metric_perWeek,
                        data.perWeek,
                        units,
                    ).uppercase(),
                    modifier = Modifier
                        .constrainAs(perWeek) {
                            // Pins the badge to the top-right corner: 18 dp down and 30 dp in from
                            // the end.
                            top.linkTo(parent.top, 18.dp)
                            end.linkTo(parent.end, 30.dp)
                        }
                        .background(
                            colorResource(R.color.black20),
                            LocalExtraShapes.currentAs<WalkExtraShapes>().mini,
                        )
                        .padding(
                            horizontal = 6.dp,
                            vertical = 2.dp,
                        ),
                    color = MaterialTheme.colors.onSurface,
                    style = typography.captionMedium,
                )
            }

            // The gradient image is the anchor every point and label hangs from. Its width is the
            // parent width minus the 32 dp and 22 dp margins, and its height follows from 17:7.
            // For example, 289 dp wide gives 119 dp tall.
            Image(
                painter = painterResource(id = R.drawable.ic_gradient_milestone),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(coloredArea) {
                        top.linkTo(parent.top, 55.dp)
                        start.linkTo(parent.start, 32.dp)
                        end.linkTo(parent.end, 22.dp)
                    }
                    .aspectRatio(17f / 7f),
            )

            Icon(
                painter = painterResource(id = R.drawable.ic_circle_border),
                contentDescription = null,
                modifier = Modifier.constrainAs(firstPoint) {
                    // The first point sits 4 dp above the image's top edge, aligned to its start,
                    // marking the starting weight.
                    bottom.linkTo(coloredArea.top, 4.dp)
                    start.linkTo(coloredArea.start)
                },
                tint = colors.accent,
            )

            // The current-weight badge is centered horizontally over the first point, with its
            // bottom resting on the point's top.
            WeightValueText(
                value = data.currentWeight,
                units = units,
                modifier = Modifier.constrainAs(firstPointValue) {
                    bottom.linkTo(firstPoint.top)
                    start.linkTo(firstPoint.start)
                    end.linkTo(firstPoint.end)
                },
            )

            Icon(
                painter = painterResource(id = R.drawable.ic_circle_border),
                contentDescription = null,
                modifier = Modifier.constrainAs(secondPoint) {
                    // Bias 0.7 places the second point 70% of the free vertical space down the
                    // image. With a 119 dp image and a 24 dp icon, its top lands about 66.5 dp
                    // below the image top.
                    linkTo(
                        top = coloredArea.top,
                        bottom = coloredArea.bottom,
                        bias = .7f,
                    )
                    end.linkTo(coloredArea.end, 2.dp)
                },
                tint = colors.accent,
            )

            // The target-weight badge is centered over the second point in the same way as the
            // current-weight badge.
            WeightValueText(
                value = data.targetWeight,
                units = units,
                modifier = Modifier.constrainAs(secondPointValue) {
                    bottom.linkTo(secondPoint.top)
                    start.linkTo(secondPoint.start)
                    end.linkTo(secondPoint.end)
                },
            )

            // Linked both to the image bottom plus 8 dp and to the parent bottom minus 18 dp, the
            // label is centered between those two lines.
            Text(
                text = stringResource(id = R.string.target),
                modifier = Modifier.constrainAs(firstLabel) {
                    top.linkTo(coloredArea.bottom, 8.dp)
                    start.linkTo(coloredArea.start, 8.dp)
                    bottom.linkTo(parent.bottom, 18.dp)
                },
                style = typography.captionLarge,
            )

            // The duration note is formatted with data.weekAmount and mirrors the left label on
            // the image's end side.
            Text(
                text = stringResource(id = R.string.note_in_days, data.weekAmount),
                modifier = Modifier.constrainAs(secondLabel) {
                    top.linkTo(coloredArea.bottom, 8.dp)
                    end.linkTo(coloredArea.end, 8.dp)
                    bottom.linkTo(parent.bottom, 18.dp)
                },
                style = typography.captionLarge,
            )
        }
    }
}

/**
 * Stacks the section title and the weight card in a column inset 16 dp from each side.
 */
@Composable
fun WeightSection(
    data: PersonalGoalsItems.WeightData,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val typography = LocalExtraTypography.currentAs<WalkExtraTypography>()

        Text(
            text = stringResource(R.string.weight),
            modifier = Modifier.fillMaxSize(),
            style = typography.subtitleLarge,
        )

        // The 12 dp top padding separates the card from the title.
        PersonalPlanWeightGraph(
            data = data,
            modifier = Modifier.padding(top = 12.dp),
        )
    }
}
