/*
 * Shows the summary screen after a free walk and connects it to its view model. The public
 * composable collects the view model's state and routes its one-shot effects to navigation or a
 * toast. It also reports the screen load and system back presses as events. The private content
 * composable draws the route map, the date, the goal and the secondary metrics in a scrolling
 * column, with a completion button fixed over its bottom edge. Events only flow to the view model
 * through handleEvent, and the screen changes only when new state is collected.
 */
package tech.torravel.walkfit.features.free_walk.ui.complete

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.debounced
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.whiteScaffold
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.WalkGradients
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.InnerWalkButton
import java.time.format.DateTimeFormatter
import tech.torravel.walkfit.features.free_walk.di.rememberFreeWalkNavigator
import tech.torravel.walkfit.features.free_walk.ui.complete.model.FreeWalkCompleteEffect
import tech.torravel.walkfit.features.free_walk.ui.complete.model.FreeWalkCompleteEvent
import tech.torravel.walkfit.features.free_walk.ui.complete.model.FreeWalkCompleteState
import tech.torravel.walkfit.features.free_walk.ui.components.MainGoalInfo
import tech.torravel.walkfit.features.free_walk.ui.components.ResultMap
import tech.torravel.walkfit.features.free_walk.ui.components.SecondaryGoalInfo

@Composable
internal fun FreeWalkCompleteScreen(
    model: FreeWalkCompleteViewModel,
    modifier: Modifier = Modifier,
) {
    val navigator = rememberFreeWalkNavigator()
    val context = LocalContext.current
    val state by model.state.collectAsState()
    // Keyed on Unit, this starts collecting effects once, when the screen enters composition, and
    // cancels when it leaves. Recomposition does not restart it.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                FreeWalkCompleteEffect.OpenRecentWorkouts -> navigator.navigateToComplete()
                // The toast uses the context read from LocalContext during composition.
                FreeWalkCompleteEffect.ShowSaveToast -> ToastUtils.show(
                    context,
                    R.string.free_walk_complete_toast
                )
            }
        }
    }
    // The screen load is reported once; system back goes to the view model instead of the default
    // back navigation.
    SideKeyEffect(Unit) { model.handleEvent(FreeWalkCompleteEvent.ScreenLoaded) }
    BackHandler(onBack = { model.handleEvent(FreeWalkCompleteEvent.NavigateBackClick) })
    // The content receives only the state and a handler function, so it depends on no view model
    // type.
    FreeWalkCompleteScreenContent(
        state = state,
        onEvent = model::handleEvent,
        modifier = modifier
    )
}

@Composable
private fun FreeWalkCompleteScreenContent(
    state: FreeWalkCompleteState,
    onEvent: FreeWalkCompleteEventHandler,
    modifier: Modifier = Modifier,
) {
    whiteScaffold(modifier = modifier) { paddingValues ->
        when (state) {
            is FreeWalkCompleteState.Data -> {
                // The Box lets the button overlay the scrolling column. safeDrawingPadding keeps
                // both the column and the button clear of system bars and cutouts.
                Box(
                    modifier = Modifier
                        .safeDrawingPadding()
                        .fillMaxSize()
                ) {
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        ResultMap(
                            mapState = state.mapState,
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth()
                        )
                        // Keyed on dateTime, so the text is formatted again only when the
                        // timestamp changes. No locale is passed, so the month abbreviation
                        // follows the default locale. The day has two digits and the time uses a
                        // 24-hour clock, so 9:05 in the morning shows as "09:05".
                        val dateText = remember(state.dateTime) {
                            state.dateTime.format(
                                DateTimeFormatter.ofPattern("MMM dd - HH:mm")
                            )
                        }
                        // The cast yields null unless the theme provides a WalkExtraTypography.
                        // Throwing at this point turns a wrong theme setup into an immediate crash
                        // instead of text with the wrong style.
                        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        Text(
                            text = dateText,
                            modifier = Modifier
                                .padding(top = 28.dp)
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            style = extraTypography.bodyMedium
                        )
                        MainGoalInfo(
                            goalType = state.goalType,
                            goalValue = state.goalValue,
                            currentValue = state.currentValue,
                            units = state.units,
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .padding(horizontal = 16.dp)
                        )
                        // The bottom padding is the button height plus 32dp, which matches the
                        // button's 16dp padding above and below it. This lets the last metrics
                        // scroll out from under the overlaid button.
                        SecondaryGoalInfo(
                            metrics = state.secondaryMetrics,
                            units = state.units,
                            modifier = Modifier
                                .padding(top = 8.dp, bottom = Dimens.Button.height + 32.dp)
                                .padding(horizontal = 16.dp)
                        )
                    }
                    // The lambda is created again only when onEvent changes, so debounced() wraps
                    // the same callback across recompositions. Tapping the button sends
                    // CloseClick.
                    val onCompleteClick: () -> Unit = remember(onEvent) {
                        { onEvent(FreeWalkCompleteEvent.CloseClick) }
                    }
                    // The button is aligned to the bottom of the Box and sits outside the Column.
                    // It therefore stays fixed while the content scrolls beneath it.
                    InnerWalkButton(
                        text = stringResource(R.string.common_top_complete),
                        onClick = onCompleteClick.debounced(),
                        modifier = Modifier
                            .padding(16.dp)
                            .background(WalkGradients.primaryGradient())
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                    )
                }
            }

            // Before the view model provides Data, the scaffold is left empty.
            FreeWalkCompleteState.Initial -> Unit
        }
    }
}

/**
 * This is the shape of the handler that receives every user event from the content, here
 * model::handleEvent.
 */
private typealias FreeWalkCompleteEventHandler = (event: FreeWalkCompleteEvent) -> Unit
