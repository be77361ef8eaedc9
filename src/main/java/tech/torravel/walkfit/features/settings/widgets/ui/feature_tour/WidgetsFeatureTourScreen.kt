/*
 * Shows a multi-page widgets feature tour and connects it to WidgetsFeatureTourViewModel. The
 * screen reads the view model's state, reports each shown page index back to it, and handles its
 * one-off effects by opening widget settings through the navigator. The content draws a header
 * with step and progress, a page body chosen by the current page type, and a full-size touch
 * layer. That layer turns presses into TouchDown and TouchUp events, plus a left or right side
 * click for short taps.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.feature_tour

import tech.torravel.walkfit.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_core.utils.DebounceAction
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.walkfit.components_compose.whiteScaffold
import tech.torravel.walkfit.features.settings.widgets.di.provideSettingsWidgetsNavigator
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.components.WidgetsFeatureTourHeader
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.components.WidgetsTourAddWidgetGuidePage
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.components.WidgetsTourExplorePage
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.model.WidgetsFeatureTourEffect
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.model.WidgetsFeatureTourEvent
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.model.WidgetsFeatureTourPageType
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.model.WidgetsFeatureTourState

@Composable
internal fun WidgetsFeatureTourScreen(
    modifier: Modifier = Modifier,
    viewModel: WidgetsFeatureTourViewModel = hiltViewModel(),
) {
    // Recomposes on each new state from the view model, and every header and page value below is
    // read from it.
    val state by viewModel.state.collectAsState()
    val navigator = provideSettingsWidgetsNavigator()
    // Keyed on Unit, so the effect collector starts once when the screen enters composition and
    // stops when it leaves.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                // Close and OpenWidgets both make the same navigator call to open widget settings.
                WidgetsFeatureTourEffect.Close -> {
                    navigator.openWidgetSettings()
                }

                WidgetsFeatureTourEffect.OpenWidgets -> {
                    navigator.openWidgetSettings()
                }
            }
        }
    }
    // Keyed on the page index, so PageLoaded is sent once for each page that is shown.
    SideKeyEffect(state.currentPageIndex) { viewModel.handleEvent(WidgetsFeatureTourEvent.PageLoaded(state.currentPageIndex)) }
    // The content takes only state and an event callback, so it can be drawn without a view model.
    // The view model's handleEvent is passed as a function reference.
    WidgetsFeatureTourScreenContent(
        state = state,
        onEvent = viewModel::handleEvent,
        modifier = modifier
    )
}

@Composable
internal fun WidgetsFeatureTourScreenContent(
    state: WidgetsFeatureTourState,
    onEvent: (WidgetsFeatureTourEvent) -> Unit,
    modifier: Modifier
) {
    // pointerInput below is keyed on Unit, so its gesture loop starts once and would otherwise
    // keep the first onEvent. Calling through currentState always reaches the latest callback.
    val currentState by rememberUpdatedState(onEvent)
    whiteScaffold(
        modifier = modifier,
        topBar = {
            WidgetsFeatureTourHeader(
                step = state.currentPageIndex,
                stepCount = state.flowSize,
                progress = state.currentPageProgress,
                onCloseClick = { onEvent(WidgetsFeatureTourEvent.CloseClick) },
                modifier = Modifier.statusBarsPadding()
            )
        }
    ) {
        // The touch layer fills the whole body under the header, so every press on any page goes
        // through the gesture handling below.
        Column(
            Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // awaitEachGesture runs this block again for each new gesture after the
                    // previous one ends.
                    awaitEachGesture {
                        val down = awaitFirstDown()
                        // Consuming the first down marks it as handled for other pointer handlers
                        // that see this gesture.
                        down.consume()
                        currentState(WidgetsFeatureTourEvent.TouchDown)
                        try {
                            // A tap that is released before the long press timeout counts as a click
                            withTimeout(viewConfiguration.longPressTimeoutMillis) {
                                waitForUpOrCancellation()
                            }
                            // Taps left of 40% of the width are sent as LeftSideClick and the rest
                            // as RightSideClick. For example, on a 1000 px wide area, x = 399 is
                            // left and x = 400 is right.
                            currentState(
                                if (down.position.x < size.width * .4f)
                                    WidgetsFeatureTourEvent.LeftSideClick
                                else
                                    WidgetsFeatureTourEvent.RightSideClick
                            )
                        } catch (e: PointerEventTimeoutCancellationException) {
                            // A press held past the long press timeout sends no side click. This
                            // only waits for the release or cancellation, and then finally sends
                            // TouchUp.
                            waitForUpOrCancellation()
                        } finally {
                            // Guaranteed notification about untouch screen
                            currentState(WidgetsFeatureTourEvent.TouchUp)
                        }
                    }
                },
        ) {
            // Each page type maps to one page, and the three add-flow pages share one component
            // that differs only by drawable and isPlainStyle. weight(1f) lets each page fill the
            // Column's height.
            when (state.currentPageType) {
                WidgetsFeatureTourPageType.ExploreWidgets -> {
                    // Only the explore page pads for the navigation bar and has an action: its
                    // check-widgets click goes through DebounceAction before sending
                    // CheckWidgetsClick.
                    WidgetsTourExplorePage(
                        modifier = Modifier
                            .weight(1f)
                            .navigationBarsPadding(),
                        onCheckWidgetsClick = DebounceAction(
                            { onEvent(WidgetsFeatureTourEvent.CheckWidgetsClick) }
                        ),
                    )
                }

                // The first add-flow step uses the non-plain style, and the two steps after it use
                // the plain style.
                WidgetsFeatureTourPageType.AddFlowLongIconPress -> {
                    WidgetsTourAddWidgetGuidePage(
                        painter = painterResource(id = R.drawable.img_widget_add_widget_l1),
                        isPlainStyle = false,
                        modifier = Modifier.weight(1f),
                    )
                }

                WidgetsFeatureTourPageType.AddFlowSelectWidget -> {
                    WidgetsTourAddWidgetGuidePage(
                        painter = painterResource(id = R.drawable.img_widget_add_widget_l2),
                        isPlainStyle = true,
                        modifier = Modifier.weight(1f),
                    )
                }

                WidgetsFeatureTourPageType.AddFlowAddWidget -> {
                    WidgetsTourAddWidgetGuidePage(
                        painter = painterResource(id = R.drawable.img_widget_add_widget_l3),
                        isPlainStyle = true,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}
