/*
 * Shows the Wear OS integration screen, driven by WearIntegrationViewModel. The stateful entry
 * point collects the model's one-shot effects, sends screen-load and back-press events, and hands
 * the collected state to a stateless content function. That content crossfades between a spinner
 * while the state is Loading and a layout whose description and button label are picked per state.
 * A button click sends the current state back to the model, and the model answers with effects:
 * NavigateUp, which may post HealthSource.HEALTH_SERVICE as a result to the previous screen, or
 * OpenDeviceList, which opens a watch-finding web page.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.wear

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_core.utils.sideKeyEffect
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core_android.utils.UrlUtils
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.LabeledCrossfade
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.WalkTopAppBar
import tech.torravel.walkfit.components_compose.whiteScaffold
import tech.torravel.walkfit.core_android.extensions.setResult
import tech.torravel.walkfit.features.settings.integrations.ui.wear.model.WearIntegrationEffect
import tech.torravel.walkfit.features.settings.integrations.ui.wear.model.WearIntegrationEvent
import tech.torravel.walkfit.features.settings.integrations.ui.wear.model.WearIntegrationState

@Composable
internal fun WearIntegrationScreen(
    modifier: Modifier = Modifier,
    model: WearIntegrationViewModel = hiltViewModel(),
) {
    val navController = LocalNavController.current
    val context = LocalContext.current

    // Keyed on Unit, this collection starts once when the screen enters composition and is
    // cancelled when it leaves, so effects are handled only while the screen is shown.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                is WearIntegrationEffect.NavigateUp -> {
                    // A result is written only on a successful finish, stored under
                    // "KEY_RESULT_INTEGRATION_SOURCE" on the entry below this one. If there is no
                    // previous entry, the safe call skips the write and navigation still happens.
                    if (effect.withSuccess) {
                        navController.previousBackStackEntry?.setResult(
                            "KEY_RESULT_INTEGRATION_SOURCE",
                            HealthSource.HEALTH_SERVICE
                        )
                    }
                    // Runs on both outcomes. The result has to be set before navigating up, so it
                    // is already on the entry when that entry comes back to the top.
                    navController.navigateUp()
                }

                WearIntegrationEffect.OpenDeviceList -> {
                    // Uses the context captured from LocalContext during composition, because the
                    // collecting coroutine has no composable scope of its own.
                    UrlUtils.openUrl(
                        context = context,
                        url = "https://wearos.google.com/#find-your-watch",
                    )
                }
            }
        }
    }

    // Runs once the screen is shown.
    sideKeyEffect(Unit) {
        model.handleEvent(WearIntegrationEvent.ScreenLoaded)
    }
    // Intercepts system back, so back no longer pops the screen by itself. The screen leaves only
    // when the model replies with a NavigateUp effect.
    BackHandler {
        model.handleEvent(WearIntegrationEvent.BackPressed)
    }

    // collectAsState recomposes the content on each new state, and handleEvent is the only route
    // from the UI back to the model.
    WearIntegrationScreenContent(
        state = model.state.collectAsState().value,
        onEvent = model::handleEvent,
        modifier = modifier,
    )
}

@Composable
private fun WearIntegrationScreenContent(
    state: WearIntegrationState,
    onEvent: (WearIntegrationEvent) -> Unit,
    modifier: Modifier,
) = whiteScaffold(
    modifier = modifier,
    topBar = {
        WalkTopAppBar(
            title = { Text(text = stringResource(R.string.wear_title)) },
        )
    },
) {
    // The target is a Boolean, so the fade runs only between loading and not loading. Moving from,
    // say, NoApp to NoPermissions swaps the texts in place without a crossfade.
    LabeledCrossfade(
        label = "Main content animation",
        targetState = state is WearIntegrationState.Loading
    ) { loading ->
        if (loading) {
            // navigationBarsPadding keeps the spinner centred in the area above the system
            // navigation bar.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This spacer and the later one share the leftover height 1:2. With 300dp free,
                // 100dp sits above the icon and 200dp between the description and the button.
                Spacer(modifier = Modifier.weight(1f))

                // Icon
                Image(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .padding(horizontal = 72.dp)
                        .fillMaxWidth(),
                    painter = painterResource(R.drawable.ic_integration_wear_os),
                    contentDescription = null,
                )
                Icon(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .size(40.dp),
                    painter = painterResource(R.drawable.ic_mis_wear_os),
                    contentDescription = null,
                    tint = Color.Unspecified, // using original colors of icon
                )

                // Description
                MediumContentAlphaProvider {
                    // A when used as an expression must cover every state, so Loading maps to a
                    // string here even though this branch only renders when the state is not
                    // Loading.
                    Text(
                        modifier = Modifier
                            .padding(
                                horizontal = 32.dp,
                                vertical = 20.dp,
                            )
                            .fillMaxWidth(),
                        text = stringResource(
                            when (state) {
                                // Each non-loading state has its own description. The button below
                                // picks a matching call-to-action for the same state.
                                WearIntegrationState.NoDevice -> {
                                    R.string.wear_no_watch_text
                                }

                                WearIntegrationState.NoApp -> {
                                    R.string.wear_no_app_text
                                }

                                WearIntegrationState.NoPermissions -> {
                                    R.string.wear_no_permissions_text
                                }

                                WearIntegrationState.NeedUpdate -> {
                                    R.string.integration_no_update_text
                                }

                                WearIntegrationState.Loading -> {
                                    R.string.action_loading
                                }
                            }
                        ),
                        textAlign = TextAlign.Center,
                        style = (LocalExtraTypography.current as? WalkExtraTypography
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )).bodyLarge,
                    )
                }

                // Takes twice the share of spare height, pushing the button toward the bottom
                // while the icon and text stay in the upper part.
                Spacer(modifier = Modifier.weight(2f))

                // Button
                InnerWalkButton(
                    modifier = Modifier
                        .padding(
                            horizontal = 16.dp,
                            vertical = 24.dp,
                        )
                        .fillMaxWidth(),
                    text = stringResource(
                        when (state) {
                            // Same state-to-string mapping as the description, but for the button
                            // label. Loading is again listed only to keep the when exhaustive.
                            WearIntegrationState.NoDevice -> {
                                R.string.wear_no_watch_cta
                            }

                            WearIntegrationState.NoApp -> {
                                R.string.wear_no_app_cta
                            }

                            WearIntegrationState.NoPermissions -> {
                                R.string.wear_no_permissions_cta
                            }

                            WearIntegrationState.NeedUpdate -> {
                                R.string.wear_need_update_cta
                            }

                            WearIntegrationState.Loading -> {
                                R.string.action_loading
                            }
                        }
                    ),
                    onClick = debounceAction {
                        // The event carries the state from when this content was composed, so the
                        // model acts on the situation the user saw on screen.
                        onEvent(WearIntegrationEvent.ButtonClick(state))
                    },
                )
            }
        }
    }
}
