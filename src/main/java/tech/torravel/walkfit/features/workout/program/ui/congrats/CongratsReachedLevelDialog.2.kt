/*
 * Shows a congratulations panel with a title, a trophy image and one button, and wires it to a
 * view model. The stateless content sends button clicks to its onEvent callback. The screen passes
 * the view model's handleEvent as that callback, reports ScreenLoaded once, and listens to the
 * view model's effects, where OpenWorkoutProgram makes it navigate back.
 */
package tech.torravel.walkfit.features.workout.program.ui.congrats

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.workout.program.di.rememberWorkoutProgramNavigator
import tech.torravel.walkfit.features.workout.program.ui.congrats.models.CongratsReachedLevelEffect
import tech.torravel.walkfit.features.workout.program.ui.congrats.models.CongratsReachedLevelEvent
import com.walkfit.weightloss.steptracker.pedometer.R

@Composable
fun CongratsReachedLevelScreenContent(
    onEvent: (CongratsReachedLevelEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the bottom corners are set to zero, so the top two keep the theme's medium rounding.
    ThemedSurface(
        modifier = modifier,
        shape = {
            MaterialTheme.shapes.medium.copy(
                bottomEnd = ZeroCornerSize,
                bottomStart = ZeroCornerSize
            )
        },
    ) {
        // navigationBarsPadding keeps the button above the system navigation bar.
        Column(
            modifier = Modifier.navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Theme typography is read before the extra typography is resolved
            MaterialTheme.typography
            // The surrounding theme must provide a WalkExtraTypography; any other or missing extra
            // typography throws here, during composition.
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of " + WalkExtraTypography::class.simpleName +
                        " provided. Check your ExtendedMaterialTheme declaration"
                )
            // Padding is applied before fillMaxWidth, so the text spans the parent width minus
            // 32dp and is centered in that space.
            Text(
                text = stringResource(R.string.workout_program_congrats_title),
                modifier = Modifier
                    .padding(top = 32.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = extraTypography.e,
            )
            AppContentAlpha {
            }
            // Padding comes before size, so the image is drawn at 195dp square inside a 227dp by
            // 227dp slot.
            Image(
                painter = painterResource(id = R.drawable.il_trophy_151x238),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 32.dp)
                    .padding(horizontal = 16.dp)
                    .size(195.dp)
            )
            // The click is wrapped in debounceAction before it reaches onEvent.
            WalkButton(
                text = stringResource(R.string.workout_program_checkout_action),
                onClick = debounceAction { onEvent(CongratsReachedLevelEvent.OpenWorkoutProgramClick) },
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 32.dp)
                    .fillMaxWidth(),
            )
        }
    }
}

@Composable
fun CongratsReachedLevelScreen(
    modifier: Modifier = Modifier,
    viewModel: CongratsReachedLevelViewModel = hiltViewModel(),
) {
    // Keyed on Unit, so the key never changes across recompositions.
    SideKeyEffect(Unit) { viewModel.handleEvent(CongratsReachedLevelEvent.ScreenLoaded) }

    val navigator = rememberWorkoutProgramNavigator()
    // The collection runs as long as this screen is in composition and is cancelled when the
    // screen leaves it.
    LaunchedEffect(Unit) {
        viewModel.effects.collect {
            when (it) {
                // Leaving the screen is done by going back, not by opening a new destination.
                CongratsReachedLevelEffect.OpenWorkoutProgram -> {
                    navigator.navigateBack()
                }
            }
        }
    }

    // Every event from the content goes straight to the view model unchanged.
    CongratsReachedLevelScreenContent(
        onEvent = viewModel::handleEvent,
        modifier = modifier,
    )
}

@Composable
fun Preview() {
    // onEvent is a no-op, so the button has no effect here. A WalkExtraTypography must still come
    // from an enclosing theme, or composition throws.
    CongratsReachedLevelScreenContent(
        onEvent = {}
    )
}
