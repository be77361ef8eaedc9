/*
 * Lays out a centered dialog body: a title, a subtitle drawn inside AppContentAlphaProvider, then
 * one or two WalkButton actions that are either stacked in the column or placed side by side in a
 * row, as ButtonsOrientations selects. The second button is drawn only when secondButtonText is
 * non-null; otherwise its click handler and colors are ignored. Both text styles come from
 * walkExtraTypography, which throws IllegalStateException unless LocalExtraTypography currently
 * holds a WalkExtraTypography, so this composable must run inside a theme that provides one.
 */
package tech.torravel.walkfit.components_compose.alert

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.theme.AppContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Simple alert with vertical or horizontal buttons orientation.
 */
@Composable
public fun SimpleAlert(
    title: String,
    subTitle: String,
    firstButtonText: String,
    onFirstButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    orientations: ButtonsOrientations = ButtonsOrientations.Vertical,
    firstButtonColors: ButtonColors = WalkButtonColors.secondaryButtonColors(),
    secondButtonText: String? = null,
    secondButtonColors: ButtonColors = WalkButtonColors.secondaryButtonColors(),
    onSecondButtonClick: () -> Unit = {},
) {
    // The caller's modifier is applied first and navigationBarsPadding after it, so any size or
    // background the caller sets takes in the navigation bar inset.
    Column(
        modifier.navigationBarsPadding(),
    ) {
        // Padding comes before fillMaxWidth, so the title fills the width less 16dp on each side,
        // and TextAlign.Center centers it within that inner width.
        Text(
            title,
            Modifier
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            style = walkExtraTypography().titleLarge,
            textAlign = TextAlign.Center,
        )
        AppContentAlphaProvider {
            // Only the subtitle is wrapped in AppContentAlphaProvider, so the title keeps the
            // default content alpha while the subtitle takes the provider's alpha.
            Text(
                subTitle,
                Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                style = walkExtraTypography().bodyLarge,
                textAlign = TextAlign.Center,
            )
        }
        // The two branches space the buttons differently: the vertical branch puts 28dp above the
        // first button, and the horizontal branch puts 24dp above the row and 12dp below it.
        when (orientations) {
            ButtonsOrientations.Vertical -> {
                // The first button carries the 16dp gap beneath it, so a second button adds only
                // its own 16dp bottom padding, and the two buttons end up 16dp apart.
                WalkButton(
                    firstButtonText,
                    onClick = onFirstButtonClick,
                    Modifier
                        .padding(top = 28.dp, bottom = 16.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    colors = firstButtonColors,
                )

                // Inside this block secondButtonText is smart-cast to a non-null String.
                if (secondButtonText != null) {
                    WalkButton(
                        secondButtonText,
                        onClick = onSecondButtonClick,
                        Modifier
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 16.dp)
                            .fillMaxWidth(),
                        colors = secondButtonColors,
                    )
                }
            }
            ButtonsOrientations.Horizontal -> {
                // The row's padding insets the whole button pair by 16dp on each side, and the
                // buttons themselves carry only their weights.
                Row(
                    Modifier
                        .padding(top = 24.dp, bottom = 12.dp)
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) on each button splits the row's free width equally between them.
                    // With a single button, that button takes all of the weighted space.
                    WalkButton(
                        firstButtonText,
                        onClick = onFirstButtonClick,
                        modifier = Modifier.weight(1f),
                        colors = firstButtonColors,
                    )

                    if (secondButtonText != null) {
                        // The 8dp spacer is created only together with the second button, so a
                        // lone button has no trailing gap. For example, a 300dp inner row width
                        // gives each button (300 - 8) / 2 = 146dp.
                        Spacer(Modifier.width(8.dp))
                        WalkButton(
                            secondButtonText,
                            onClick = onSecondButtonClick,
                            modifier = Modifier.weight(1f),
                            colors = secondButtonColors,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Returns the provided extra typography, failing when it is not a [WalkExtraTypography].
 */
@Composable
private fun walkExtraTypography(): WalkExtraTypography =
    LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
