/*
 * Draws a premium lock card over the daily goal area. An invisible steps item sets the box size,
 * and a surface laid over it shows a premium icon, a title and an unlock button that calls
 * onUnlockClick. The two padding parameters let the caller align the card and the hidden item
 * separately. The ambient extra shapes and typography must be WalkExtraShapes and
 * WalkExtraTypography, or composition throws.
 */
package tech.torravel.walkfit.features.home.ui.home.components.daily_goal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun DailyGoalFreemiumLockItem(
    onUnlockClick: () -> Unit,
    modifier: Modifier = Modifier,
    dailyGoalStepsPadding: PaddingValues = PaddingValues(),
    dailyGoalStepsPlaceholderPadding: PaddingValues = PaddingValues()
) {
    // The box takes its size from the placeholder alone, because children sized with
    // matchParentSize do not affect the box size. alpha(0f) hides the placeholder but keeps its
    // layout space.
    Box(modifier = modifier) {
        // Invisible steps item that gives the lock card its size
        DailyGoalStepsItem(
            0,
            1,
            null,
            {},
            null,
            {},
            Modifier
                .padding(dailyGoalStepsPlaceholderPadding)
                .alpha(0f)
        )

        MaterialTheme.shapes
        // Throws IllegalStateException when the ambient extra shapes are missing or of another
        // type, since the card's small shape comes from WalkExtraShapes.
        val extraShapes = LocalExtraShapes.current as? WalkExtraShapes
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )

        // matchParentSize stretches the surface over the placeholder's area, and
        // dailyGoalStepsPadding then insets it inside that area.
        Surface(
            modifier = Modifier
                .padding(dailyGoalStepsPadding)
                .matchParentSize(),
            shape = extraShapes.small,
            color = MaterialTheme.colors.surface
        ) {
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Weighted spacers share the height left after the icon, title and button; this
                // one pushes the icon down from the top.
                Spacer(modifier = Modifier.weight(1f))

                // Color.Unspecified keeps the drawable's own colors instead of tinting it, and the
                // null description leaves the icon out of accessibility announcements.
                Icon(
                    painter = painterResource(id = R.drawable.ic_premium_24),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )

                val title = stringResource(id = R.string.freemium_premium_title)
                MaterialTheme.typography
                // The same fail-fast check as for shapes; the title style titleXSmall comes from
                // WalkExtraTypography.
                val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )

                Text(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    text = title,
                    textAlign = TextAlign.Center,
                    style = extraTypography.titleXSmall,
                )

                AppContentAlpha {
                    Spacer(modifier = Modifier.weight(1f))
                }

                // Together with the weighted spacer above, this pushes the button to the bottom of
                // the card.
                Spacer(modifier = Modifier.weight(1f))

                // The 16 dp side padding matches the title's, and the click goes straight to the
                // caller's onUnlockClick.
                WalkButton(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.freemium_action_unlock_premium),
                    onClick = onUnlockClick
                )
            }
        }
    }
}
