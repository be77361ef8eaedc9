/*
 * Renders the widgets settings screen as a scrollable card of widget preview images above a bottom
 * tour button. WidgetsScreen collects state and one-shot effects from a Hilt-provided view model,
 * turns the tour effect into navigation, and passes everything else to WidgetsScreenContent.
 * WidgetsScreenContent is stateless: it only reads WidgetsState and reports taps as WidgetsEvent
 * values through the callback, which leads back to the view model's handleEvent.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.debounce
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.greyScaffold
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.features.settings.widgets.di.provideSettingsWidgetsNavigator
import tech.torravel.walkfit.features.settings.widgets.ui.widgets.model.WidgetsEffect
import tech.torravel.walkfit.features.settings.widgets.ui.widgets.model.WidgetsEvent
import tech.torravel.walkfit.features.settings.widgets.ui.widgets.model.WidgetsState

@Composable
internal fun WidgetsScreen(
    modifier: Modifier = Modifier,
    viewModel: WidgetsViewModel = hiltViewModel(),
) {
    // collectAsState with no initial value reads the StateFlow's current value, so the first frame
    // already has real state, and each new emission recomposes the content.
    val state by viewModel.state.collectAsState()
    val navigator = provideSettingsWidgetsNavigator()

    // The Unit key never changes, so the effect collector starts once when the screen enters
    // composition and is not restarted on recomposition; it is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                // Navigation happens here rather than in the view model, which only emits the
                // effect and never holds the navigator.
                WidgetsEffect.OpenWidgetsFeatureTour -> navigator.openFeatureTour()
            }
        }
    }

    // Sent once when the screen is first shown; the view model decides whether to open the tour.
    SideKeyEffect(Unit) { viewModel.handleEvent(WidgetsEvent.ScreenLoaded) }

    // Passing the handleEvent method reference keeps the content free of any view model
    // dependency.
    WidgetsScreenContent(
        state = state,
        onEvent = viewModel::handleEvent,
        modifier = modifier,
    )
}

@Composable
fun WidgetsScreenContent(
    state: WidgetsState,
    onEvent: (WidgetsEvent) -> Unit,
    modifier: Modifier,
) {
    greyScaffold(modifier = modifier, topBar = widgetsScreenLambda) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .safeDrawingPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1F) gives this Box only the height left after the button is measured, so the
            // button stays at the bottom and the list scrolls above it.
            Box(
                modifier = Modifier
                    .weight(1F),
                contentAlignment = Alignment.TopStart
            ) {
                // Order matters: the outer padding comes before shadow and background, so the
                // white card is inset 16dp sideways and 12dp vertically. contentPadding then adds
                // 16dp inside the card, and items sit 12dp apart.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .applyShadow(MaterialTheme.shapes.large)
                        .background(Color.White, MaterialTheme.shapes.large),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Each item's preview is a drawable resource id. When pinWidgetsEnabled is
                    // false the images still show, but clickable is disabled, so no WidgetClick
                    // event is sent.
                    items(items = state.items) { item ->
                        Image(
                            painter = painterResource(id = item.preview),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(shape = MaterialTheme.shapes.large)
                                .clickable(
                                    enabled = state.pinWidgetsEnabled,
                                    onClick = debounce { onEvent(WidgetsEvent.WidgetClick(item)) },
                                ),
                            contentScale = ContentScale.FillWidth
                        )
                    }
                }
            }

            // The tour button sends FindOutMoreClick through the same event path as the widget
            // taps.
            InnerWalkButton(
                text = stringResource(id = R.string.widgets_take_a_tour_button_title),
                onClick = debounce { onEvent(WidgetsEvent.FindOutMoreClick) },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 24.dp)
                    .fillMaxWidth(),
            )
        }
    }
}
