/*
 * Draws a premium unlock overlay over other content. UnlockPremiumScreen passes mainContent to
 * BlurContent, and for the overlay layer it composes UnlockPremiumScreenContent (icon, title,
 * message and unlock button) followed by any optional extra content. Both functions read theme
 * values from composition locals. They throw IllegalStateException when the current extra colors
 * or typography are not the Walk-specific subclasses, so they must run inside a theme that
 * provides those subclasses.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.BlurContent
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import com.walkfit.weightloss.steptracker.pedometer.R

/**
 * Defaults are evaluated during composition at each call, so omitting color requires
 * LocalExtraColors to hold WalkExtraColors or the call throws; passing color skips that check.
 */
@Composable
fun UnlockPremiumScreen(
    blurred: Boolean,
    message: String,
    onUnlockClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    color: Color = (LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )).blurBackground,
    alpha: Float = 0.88f,
    alignment: Alignment = Alignment.Center,
    content: @Composable (() -> Unit)? = null,
    mainContent: @Composable () -> Unit,
) {
    // Animation is off and blurred is passed straight through. modifier goes to the outer
    // BlurContent, while contentModifier, with fillMaxSize appended, goes only to the overlay
    // content.
    BlurContent(
        modifier = modifier,
        blurred = blurred,
        alpha = alpha,
        color = color,
        animated = false,
        mainContent = mainContent,
        blurContent = {
            UnlockPremiumScreenContent(
                modifier = contentModifier.fillMaxSize(),
                message = message,
                alignment = alignment,
                onUnlockClick = onUnlockClick,
            )
            content?.invoke()
        }
    )
}

/**
 * Places a column of title row, message and button in a Box whose alignment positions the column
 * within the bounds set by modifier.
 */
@Composable
fun UnlockPremiumScreenContent(
    message: String,
    onUnlockClick: () -> Unit,
    modifier: Modifier,
    alignment: Alignment = Alignment.Center,
) {
    Box(modifier = modifier, contentAlignment = alignment) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 36.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_premium_24),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
                Text(
                    modifier = Modifier.padding(start = 12.dp),
                    text = stringResource(id = R.string.freemium_premium_title),
                    style = (LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )).title,
                )
            }
            // Only the message is wrapped in AppContentAlpha; the title row and the button are
            // outside it.
            AppContentAlpha {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 36.dp, top = 8.dp, end = 36.dp),
                    text = message,
                    style = (LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )).body,
                    textAlign = TextAlign.Center,
                )
            }
            // Uses the same 36dp side padding as the message, and a click calls onUnlockClick
            // directly.
            WalkButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 36.dp, top = 32.dp, end = 36.dp),
                text = stringResource(id = R.string.freemium_action_unlock_premium),
                onClick = onUnlockClick,
            )
        }
    }
}
