/*
 * Shows the awards intro as a bottom sheet driven by a Hilt view model. The screen renders the
 * view model's collected state and reports a ScreenLoaded event through SideKeyEffect. It also
 * turns one-off effects from the view model into navigation, either closing the dialog or opening
 * the awards screen.
 */
package tech.torravel.walkfit.features.achievements.ui.intro

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.features.achievements.di.achievementsNavigator
import tech.torravel.walkfit.features.achievements.ui.intro.model.AwardsIntroScreenEffect
import tech.torravel.walkfit.features.achievements.ui.intro.model.AwardsIntroScreenEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_core.utils.DebounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.achievements.ui.intro.model.AwardsIntroScreenState

@AndroidEntryPoint
public class AwardsIntroScreenBottomSheet : Hilt_AwardsIntroScreenBottomSheet() {

    @Composable
    override fun ScreenContent() {
        val viewModel: AwardsIntroScreenViewModel = hiltViewModel()
        val state by viewModel.state.collectAsState()
        val navController = rememberNavControllerState()
        val navScreen = achievementsNavigator()

        // The block is remembered per view model, so recomposition passes the same lambda instance
        // for as long as the view model stays the same.
        SideKeyEffect(Unit, effect = remember(viewModel) {
            {
                viewModel.handleEvent(AwardsIntroScreenEvent.ScreenLoaded)
            }
        })

        // Because the key is Unit, collection starts once when this composable enters composition
        // and is cancelled when it leaves.
        LaunchedEffect(Unit) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    AwardsIntroScreenEffect.CloseDialog -> {
                        navController.value.popBackStack()
                    }

                    AwardsIntroScreenEffect.ShowAwardsScreen -> {
                        navScreen.showAwardsScreen(null)
                    }
                }
            }
        }

        // Sheet shape: theme's medium shape with square bottom corners
        ThemedSurface(
            shape = {
                MaterialTheme.shapes.medium.copy(
                    bottomEnd = ZeroCornerSize,
                    bottomStart = ZeroCornerSize
                )
            }
        ) {
            // onEvent is a remembered method reference, so the child receives a stable callback
            // across recompositions and events go straight to the view model's handleEvent.
            StreaksIntroScreenScreenContent(
                state = state,
                onEvent = remember(viewModel) { viewModel::handleEvent },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

}

/*
 * Renders the awards intro as a centered column of title, dimmed description, illustration and two
 * full-width buttons. It holds no logic of its own: each button only passes an
 * AwardsIntroScreenEvent to onEvent, and the view model turns that event into an effect the host
 * acts on. Styles come from composition locals, so the composable must run inside a theme that
 * supplies WalkExtraTypography. The preview hosts it in ThemedSurface with a no-op event handler.
 */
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
