/*
 * Renders the awards intro as a centered column of title, dimmed description, illustration and two
 * full-width buttons. It holds no logic of its own: each button only passes an
 * AwardsIntroScreenEvent to onEvent, and the view model turns that event into an effect the host
 * acts on. Styles come from composition locals, so the composable must run inside a theme that
 * supplies WalkExtraTypography. The preview hosts it in ThemedSurface with a no-op event handler.
 */
package tech.torravel.walkfit.features.achievements.ui.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_core.utils.DebounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.achievements.ui.intro.model.AwardsIntroScreenEvent
import tech.torravel.walkfit.features.achievements.ui.intro.model.AwardsIntroScreenState

@Composable
fun StreaksIntroScreenScreenContent(
    state: AwardsIntroScreenState,
    onEvent: (AwardsIntroScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // navigationBarsPadding keeps the bottom button clear of the system navigation bar when the
    // sheet reaches the screen edge.
    Column(
        modifier = modifier
            .navigationBarsPadding()
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The safe cast turns a missing or differently typed typography into an
        // IllegalStateException with a readable message at first composition. Without the cast, a
        // plain cast would fail with a bare ClassCastException instead.
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )

        // Both paddings are applied before fillMaxWidth, so every child is as wide as the parent
        // minus 32 dp. On a 360 dp sheet, for example, each child is 328 dp wide.
        Text(
            modifier = Modifier
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.award_intro_title),
            style = extraTypography.h2,
            textAlign = TextAlign.Center,
        )

        // Only the description is wrapped, so it alone draws with the content alpha
        // AppContentAlpha provides, while the title keeps full emphasis.
        AppContentAlpha {
            Text(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.award_intro_description),
                textAlign = TextAlign.Center,
            )
        }

        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it.
        Image(
            modifier = Modifier
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            painter = painterResource(id = R.drawable.img_new_feature_awards),
            contentDescription = null,
        )

        // The click is routed through DebounceAction before it emits ShowMeMoreClick, which the
        // view model maps to the ShowAwardsScreen effect.
        WalkButton(
            modifier = Modifier
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.award_intro_show_me_more),
            onClick = DebounceAction {
                onEvent(AwardsIntroScreenEvent.ShowMeMoreClick)
            },
        )

        // This button uses secondary colors and a 12 dp top gap, and its 16 dp bottom padding
        // closes the column. NotNowClick becomes the CloseDialog effect.
        WalkButton(
            modifier = Modifier
                .padding(
                    top = 12.dp,
                    bottom = 16.dp,
                )
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.award_intro_not_now),
            colors = WalkButtonColors.secondary(),
            onClick = DebounceAction {
                onEvent(AwardsIntroScreenEvent.NotNowClick)
            },
        )
    }
}

@Preview
@Composable
private fun StreaksIntroScreenScreenContentPreview() {
    ThemedSurface {
        StreaksIntroScreenScreenContent(
            state = AwardsIntroScreenState,
            onEvent = {},
        )
    }
}
