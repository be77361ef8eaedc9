/*
 * Shows an insights intro panel with a title, an icon, an image and two buttons, and wires a view
 * model's state, events and one-shot effects to navigation. InsightsIntroScreen collects the
 * model's effects, reports ScreenLoaded and passes the collected state and `handleEvent` to
 * InsightsIntroScreenContent. The two buttons send click events back to the model, and the model
 * answers with effects that either close the panel or hand a result to the previous screen and
 * then close it.
 */
package tech.torravel.walkfit.features.history.statistics.ui.insights_intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_android.extensions.putResult
import tech.torravel.walkfit.features.statistics.models.enums.ActivityType
import tech.torravel.walkfit.features.history.statistics.ui.insights_intro.model.InsightsIntroEffect
import tech.torravel.walkfit.features.history.statistics.ui.insights_intro.model.InsightsIntroEvent
import tech.torravel.walkfit.features.history.statistics.ui.insights_intro.model.InsightsIntroState
import com.walkfit.weightloss.steptracker.pedometer.R

@Composable
fun InsightsIntroScreen(
    modifier: Modifier = Modifier,
    model: InsightsIntroViewModel = hiltViewModel(),
    controller: NavController = rememberNavController(),
) {
    // Keyed on Unit, so the collection starts once when the screen enters composition and stays
    // active until it leaves.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                is InsightsIntroEffect.CloseDialog -> controller.popBackStack()
                is InsightsIntroEffect.ShowInsightsScreen -> {
                    // This must run before popBackStack, because popping changes which entry
                    // `previousBackStackEntry` returns. It stores ActivityType.Insights under
                    // "KEY_OPEN_INSIGHTS" for the caller to read.
                    controller.previousBackStackEntry?.putResult(
                        key = "KEY_OPEN_INSIGHTS",
                        result = ActivityType.Insights,
                    )
                    controller.popBackStack()
                }
            }
        }
    }
    // Sends ScreenLoaded to the view model through SideKeyEffect, using a constant Unit key.
    SideKeyEffect(Unit) {
        model.handleEvent(InsightsIntroEvent.ScreenLoaded)
    }
    // Delegated with `by`, so every new value from the model's state flow recomposes the content
    // below.
    val state by model.state.collectAsState()
    // The content composable takes plain state and a callback rather than the view model, so the
    // preview can drive it with mock data.
    InsightsIntroScreenContent(
        state = state,
        modifier = modifier,
        onEvent = model::handleEvent,
    )
}

@Composable
fun InsightsIntroScreenContent(
    state: InsightsIntroState,
    onEvent: (InsightsIntroEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The shape is the theme's medium shape with both bottom corners replaced by ZeroCornerSize.
    ThemedSurface(
        modifier = modifier,
        // Rounded top corners only
        shape = { MaterialTheme.shapes.medium.copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize) },
    ) {
        Column(
            modifier = Modifier
                .safeDrawingPadding()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            // If the theme provides no WalkExtraTypography, composition fails here with
            // IllegalStateException instead of falling back to a default style.
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // Each child sets its own top padding of 32 or 12 dp, so the column's Top arrangement
            // only stacks the children and adds no gaps of its own.
            Text(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.insights_intro_title),
                style = extraTypography.title,
                textAlign = TextAlign.Center,
            )

            AppContentAlpha {
                Icon(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    painter = painterResource(id = R.drawable.ic_insights_intro),
                    contentDescription = null,
                )
            }

            // The image has no content description, so accessibility services skip it.
            Image(
                painter = painterResource(id = R.drawable.img_new_feature_insights),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 32.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
            )

            // Clicks pass through rememberDebounceAction before reaching onEvent, and the model
            // chooses the resulting effect.
            WalkButton(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.action_show_me_more),
                onClick = rememberDebounceAction {
                    onEvent(InsightsIntroEvent.ShowMeMoreClick)
                },
            )
            // This is the only child with bottom padding, 16 dp, which separates the last button
            // from the bottom edge. WalkButtonColors.colors() gives it colours that differ from
            // the default button above.
            WalkButton(
                modifier = Modifier
                    .padding(top = 12.dp, bottom = 16.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.action_not_now),
                colors = WalkButtonColors.colors(),
                onClick = rememberDebounceAction {
                    onEvent(InsightsIntroEvent.NotNowClick)
                },
            )
        }
    }
}

/**
 * Renders the content with InsightsIntroState.Mock and a no-op event handler, so no view model or
 * navigation is needed.
 */
@Preview
@Composable
private fun InsightsIntroScreenContentPreview() {
    InsightsIntroScreenContent(
        state = InsightsIntroState,
        onEvent = {},
    )
}
