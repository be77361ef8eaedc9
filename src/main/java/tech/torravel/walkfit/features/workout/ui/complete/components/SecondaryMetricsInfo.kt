/*
 * Shows the workout's time and active calories side by side on a rounded card.
 * SecondaryMetricsInfo reads the card's colour and shape from the theme's extra entries, formats
 * both values and hands each to GoalInfo, which stacks a dimmed one-line title over a one-line
 * value. Every theme lookup throws IllegalStateException when the current theme does not supply
 * the walk-specific extras.
 */
package tech.torravel.walkfit.features.workout.ui.complete.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import kotlin.time.Duration

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.property.CaloriesProperty
import tech.torravel.walkfit.core.utils.DurationUtils

/**
 * Both lines are capped at one line with an ellipsis, so long localized titles or long formatted
 * values are truncated instead of wrapping and making the card taller.
 */
@Composable
fun GoalInfo(
    title: String,
    value: String,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the title is composed inside this provider; the value below sits outside it.
        MediumContentAlphaProvider {
            MaterialTheme.typography
            // The safe cast yields null, and the throw fires, when the composition local holds any
            // typography type other than WalkExtraTypography.
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = title,
                style = typography.bodyMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }

        MaterialTheme.typography
        // The typography is looked up again here because the earlier value is scoped to the
        // provider's lambda.
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // A 2 dp top gap separates the value from its title, and titleSmall sets it apart from the
        // bodyMedium title.
        Text(
            text = value,
            modifier = Modifier.padding(
                top = 2.dp,
            ),
            style = typography.titleSmall,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
fun SecondaryMetricsInfo(
    duration: Duration,
    calories: Int,
    modifier: Modifier,
) {
    // The card's background and shape both come from the walk-specific extras, so a theme without
    // them fails here before anything is drawn.
    MaterialTheme.colors
    val colors = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    MaterialTheme.shapes
    val shapes = LocalExtraShapes.current as? WalkExtraShapes
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Surface(
        modifier = modifier,
        shape = shapes.semiLarge,
        color = colors.backgroundSecondary,
    ) {
        // Padding is applied before fillMaxWidth, so the row spans the surface with the 16 dp and
        // 12 dp insets inside it. The content width is the surface width minus 32 dp.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp,
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Each GoalInfo gets weight 1 with fill, so the two columns split the row equally
            // whatever their text length. For example, a 328 dp content width gives each column
            // 164 dp.
            GoalInfo(
                title = stringResource(R.string.home_workout_time_title),
                value = remember(duration) {
                    // Keying remember on duration means the text is reformatted only when the
                    // duration changes, not on every recomposition.
                    DurationUtils.formatDuration(duration, false)
                },
                modifier = Modifier.weight(1.0f, true),
            )

            GoalInfo(
                title = stringResource(R.string.home_active_calories_title),
                value = remember(calories) {
                    // Likewise, the calorie text is recomputed only when the calorie count
                    // changes.
                    CaloriesProperty.formatCalories(calories)
                },
                modifier = Modifier.weight(1.0f, true),
            )
        }
    }
}
