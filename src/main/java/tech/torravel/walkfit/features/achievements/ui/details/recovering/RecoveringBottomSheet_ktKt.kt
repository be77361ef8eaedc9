/*
 * Draws the recovering sheet and connects it to RecoveringViewModel. RecoveringScreen gets the
 * model from Hilt, sends ScreenLoaded, collects the model's state into RecoveringScreenContent and
 * turns NavigateUp effects into navController.navigateUp(). RecoveringScreenContent takes
 * everything from its parameters: it renders a title, a message, an image and a button from
 * RecoveringState, and reports clicks only through onEvent. Both text blocks need a
 * WalkExtraTypography in LocalExtraTypography, or composition throws.
 */
package tech.torravel.walkfit.features.achievements.ui.details.recovering

import tech.torravel.walkfit.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.achievements.ui.details.recovering.model.RecoveringEffect
import tech.torravel.walkfit.features.achievements.ui.details.recovering.model.RecoveringEvent
import tech.torravel.walkfit.features.achievements.ui.details.recovering.model.RecoveringState

@Composable
fun RecoveringScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    model: RecoveringViewModel = hiltViewModel()
) {
    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves, and recompositions do not restart it. Each NavigateUp effect pops
    // one back stack entry.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                RecoveringEffect.NavigateUp -> navController.navigateUp()
            }
        }
    }

    // Reports ScreenLoaded to the model through SideKeyEffect with a Unit key. Until the model
    // emits a Data state, the content below renders nothing.
    SideKeyEffect(Unit) { model.handleEvent(RecoveringEvent.ScreenLoaded) }

    // A delegated read, so each new value from the model's state flow recomposes this function and
    // passes the fresh state down.
    val state by model.state.collectAsState()
    // Events go to model.handleEvent through a function reference, so GotItClick reaches the same
    // handler as ScreenLoaded.
    RecoveringScreenContent(
        state = state,
        modifier = modifier,
        onEvent = model::handleEvent,
    )
}

@Composable
fun RecoveringScreenContent(
    state: RecoveringState,
    onEvent: (RecoveringEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    when (state) {
        // The Initial state draws nothing, so the sheet stays empty until Data arrives.
        RecoveringState.Initial -> Unit

        is RecoveringState.Data -> {
            // Only the top corners keep the medium shape's rounding, because both bottom corners
            // are set to zero.
            WhiteThemeSurface(
                modifier = modifier,
                shape = {
                    MaterialTheme.shapes.medium.copy(
                        bottomStart = ZeroCornerSize,
                        bottomEnd = ZeroCornerSize
                    )
                }
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    MaterialTheme.typography
                    // as? yields null when no extra typography is provided and also when it is
                    // another type. Either case throws here instead of rendering with a wrong
                    // style.
                    val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    // Padding comes before fillMaxWidth, so the text fills the width left after
                    // 16dp on each side. On a 360dp sheet it is 328dp wide and starts 24dp below
                    // the top.
                    Text(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        text = stringResource(R.string.recovering_title),
                        textAlign = TextAlign.Center,
                        style = titleTypography.title,
                    )

                    MediumContentAlphaProvider {
                        MaterialTheme.typography
                        // The lookup repeats inside this wrapper, with the same check and
                        // exception as the title's.
                        val messageTypography = LocalExtraTypography.current as? WalkExtraTypography
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        Text(
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            text = stringResource(R.string.recovering_message),
                            textAlign = TextAlign.Center,
                            style = messageTypography.body,
                        )
                    }

                    // Padding comes before clip, so the large shape rounds the image's own bounds
                    // rather than the padded area. A null contentDescription makes accessibility
                    // services skip it.
                    Image(
                        modifier = Modifier
                            .padding(top = 32.dp)
                            .padding(horizontal = 16.dp)
                            .clip(MaterialTheme.shapes.large)
                            .fillMaxWidth(),
                        painter = painterResource(
                            if (state.isMaleFlow) {
                                // Used when state.isMaleFlow is true. Otherwise the female
                                // drawable below is shown.
                                R.drawable.ic_bg_recovering_male
                            } else {
                                R.drawable.ic_bg_recovering_female
                            }
                        ),
                        contentDescription = null,
                    )

                    // The click only forwards GotItClick. Nothing in this composable dismisses
                    // the sheet directly.
                    InnerWalkButton(
                        modifier = Modifier
                            .padding(top = 32.dp, bottom = 16.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        text = stringResource(R.string.btn_ok),
                        onClick = {
                            onEvent(RecoveringEvent.GotItClick)
                        }
                    )
                }
            }
        }
    }
}
