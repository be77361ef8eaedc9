/*
 * Holds two shared composables for the state with no completed badges: a caption title, and a row
 * that pairs a bordered reward icon with a heading and that same title. contentLambda composes
 * titleLambda inside MediumContentAlphaProvider. Every theme lookup uses as? with an elvis throw,
 * so the lambdas work only under a theme that provides the Walk extra typography, shapes and
 * colors; otherwise composition stops with IllegalStateException.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Suppress("TestFunctionName", "ktlint")
internal object ComposableSingletonsNoCompletedChallengeCard {
    /**
     * Draws the no-completed-badges caption at full width with captionLarge; contentLambda reuses
     * it as the secondary line under its heading.
     */
    val titleLambda: @Composable () -> Unit = {
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of " + WalkExtraTypography::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration",
            )
        Text(
            text = stringResource(R.string.challenges_no_completed_badges_title),
            modifier = Modifier.fillMaxWidth(),
            style = typography.captionLarge
        )
    }

    /**
     * The Row centers its children vertically, so the text column lines up with the middle of the
     * bordered icon box, which is the taller child given its 22 dp vertical padding and 24 dp
     * inner padding.
     */
    val contentLambda: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Reads the extra shapes for the border's tiny corner shape and throws if they are not
            // WalkExtraShapes.
            val shapes = LocalExtraShapes.current as? WalkExtraShapes
                ?: throw IllegalStateException(
                    "No instance of " + WalkExtraShapes::class.simpleName +
                        " provided. Check your ExtendedMaterialTheme declaration",
                )
            // Reads the extra colors for the border color and throws if they are not
            // WalkExtraColors.
            val colors = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of " + WalkExtraColors::class.simpleName +
                        " provided. Check your ExtendedMaterialTheme declaration",
                )
            // Both paddings are applied before the border, so the 1 dp outline sits 16 dp from the
            // start edge and 22 dp from the top and bottom, not at the row edge.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .padding(vertical = 22.dp)
                    .border(1.dp, colors.border, shapes.tiny),
            ) {
                // The 24 dp padding keeps the drawable 24 dp inside the border on every side;
                // Color.Unspecified leaves the drawable's own colors untinted, and a null
                // contentDescription marks the icon as decorative for accessibility.
                Icon(
                    modifier = Modifier
                        .padding(24.dp)
                        .align(alignment = Alignment.Center),
                    painter = painterResource(R.drawable.ic_challenge_no_completed_reward),
                    tint = Color.Unspecified,
                    contentDescription = null
                )
            }
            // 10 dp of start padding separates the text from the icon box, and 22 dp of end
            // padding keeps it off the row's trailing edge.
            Column(
                modifier = Modifier.padding(start = 10.dp, end = 22.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Typography is looked up here for the heading, using the same cast and throw as
                // in titleLambda.
                val typography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of " + WalkExtraTypography::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration",
                    )
                // The heading uses subtitleLarge, and the caption below it uses captionLarge from
                // titleLambda.
                Text(
                    text = stringResource(R.string.challenges_no_completed_badges_description_title),
                    modifier = Modifier.fillMaxWidth(),
                    style = typography.subtitleLarge
                )
                // Wrapping the caption in MediumContentAlphaProvider sets it apart from the
                // heading above; titleLambda is read as a property each time this lambda is
                // composed.
                MediumContentAlphaProvider(content = titleLambda)
            }
        }
    }
}
