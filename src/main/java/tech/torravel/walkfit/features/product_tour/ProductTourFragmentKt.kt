/*
 * Shows a product tour screen that is driven by a view model's state and one-shot effects.
 * ProductTourScreen gets a navigator through a Hilt entry point and collects the model's state. It
 * sends the OpenMainScreen effect to that navigator and turns the system back press into a
 * BackClick event. ProductTourScreenContent draws nothing until the state is Data. It then shows a
 * progress header and the page, and turns touches into tap and hold events.
 */
package tech.torravel.walkfit.features.product_tour

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.EntryPoints
import tech.torravel.fitapps_core_android.extention.entryPointComponent
import tech.torravel.walkfit.components_compose.whiteScaffold
import tech.torravel.walkfit.features.product_tour.components.Header
import tech.torravel.walkfit.features.product_tour.components.PageContent
import tech.torravel.walkfit.features.product_tour.components.PageHeader
import tech.torravel.walkfit.features.product_tour.di.ProductTourEntryPoint
import tech.torravel.walkfit.features.product_tour.model.ProductTourUiEffect
import tech.torravel.walkfit.features.product_tour.model.ProductTourUiEvent
import tech.torravel.walkfit.features.product_tour.model.ProductTourUiState

@Composable
fun ProductTourScreen(
    modifier: Modifier = Modifier,
    model: ProductTourViewModel = hiltViewModel()
) {
    val point = EntryPoints.get(LocalContext.current.entryPointComponent(), ProductTourEntryPoint::class.java)
    // The navigator is kept from the first composition, so later entry-point lookups during
    // recomposition do not replace it.
    val navigator = remember { point.productTourNavigator }
    val state by model.state.collectAsState()

    // Keyed on Unit, this effect starts once when the screen enters composition and collects
    // effects until the screen leaves.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                is ProductTourUiEffect.OpenMainScreen -> navigator.navigate()
            }
        }
    }

    // The system back press is intercepted here, so the view model decides what back does instead
    // of the default pop.
    BackHandler { model.handleEvent(ProductTourUiEvent.BackClick) }

    ProductTourScreenContent(
        state = state,
        onEvent = model::handleEvent,
        modifier = modifier
    )
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun ProductTourScreenContent(
    state: ProductTourUiState,
    onEvent: (ProductTourUiEvent) -> Unit,
    modifier: Modifier
) {
    // The Initial state draws no UI at all, not even the scaffold.
    when (state) {
        is ProductTourUiState.Initial -> {
        }

        is ProductTourUiState.Data -> {
            // The pointerInput block below is keyed on Unit and never restarts, so it reads
            // onEvent through this holder to always call the latest lambda.
            val currentOnEvent by rememberUpdatedState(onEvent)
            whiteScaffold(
                modifier = modifier,
                topBar = {
                    val onCloseClick = remember(onEvent) { { onEvent(ProductTourUiEvent.CloseClick) } }
                    Header(
                        flowSize = state.flowSize,
                        currentPageIndex = state.currentPageIndex,
                        currentPageProgress = state.currentPageProgress,
                        onCloseClick = onCloseClick
                    )
                },
                content = {
                    Column(
                        modifier = Modifier
                            .systemBarsPadding()
                            .fillMaxSize()
                            .pointerInput(Unit) {
                                // Each gesture always begins with TouchDown and ends with TouchUp,
                                // because of the finally block. A side click is sent only when the
                                // press ends before the long-press timeout.
                                awaitEachGesture {
                                    val down: PointerInputChange = awaitFirstDown()
                                    // Consuming the down keeps other pointer handlers from
                                    // reacting to this press.
                                    down.consume()
                                    currentOnEvent.invoke(ProductTourUiEvent.TouchDown)
                                    try {
                                        // A press released before the timeout counts as a tap on the left or right side
                                        withTimeout(viewConfiguration.longPressTimeoutMillis) {
                                            waitForUpOrCancellation()
                                        }
                                        // The left 40% of the width is the left tap zone. For
                                        // example, with a width of 1000 px, x = 399 gives
                                        // LeftSideClick and x = 400 gives RightSideClick.
                                        val e = if (down.position.x < size.width * 0.4f) {
                                            ProductTourUiEvent.LeftSideClick
                                        } else {
                                            ProductTourUiEvent.RightSideClick
                                        }
                                        currentOnEvent.invoke(e)
                                    } catch (_: PointerEventTimeoutCancellationException) {
                                        // A press held past the timeout is a hold, so no side
                                        // click is sent and the code only waits for release.
                                        waitForUpOrCancellation()
                                    } finally {
                                        // The finally block also runs if the gesture coroutine is
                                        // cancelled, so a TouchDown is still followed by a
                                        // TouchUp.
                                        currentOnEvent.invoke(ProductTourUiEvent.TouchUp)
                                    }
                                }
                            },
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // PageHeader and the Crossfade share one transition keyed on the page
                        // type, so both animate on the same type change.
                        val transition = updateTransition(state.type, "page_type")
                        PageHeader(transition = transition)
                        // weight(1f) gives the page content the height left below PageHeader.
                        transition.Crossfade(
                            modifier = Modifier.weight(1f)
                        ) { pageType ->
                            PageContent(pageType)
                        }
                    }
                }
            )
        }
    }
}
