/*
 * Renders the home-screen card shown when the workout program fails to load: a section title, then
 * a fixed-proportion card whose title and subtitle are chosen by the error type, and a retry
 * button at the card's bottom. The composable holds no state of its own. The caller passes an
 * `Error` item and a retry callback, and must update `item.isLoading` for the button to show
 * progress. Theme typography and colors come from composition locals cast to the Walk-specific
 * types. The previews render the network, unknown and loading variants inside `ThemedSurface`.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.walkfit.weightloss.steptracker.pedometer.R

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

/**
 * Clicking the button only calls `onTryAgainClick`. Any reload, and the switch to `isLoading =
 * true`, must happen in the caller, which then recomposes this item with the new state.
 */
@Composable
internal fun WorkoutProgramErrorItem(
    item: HomeScreenItem.WorkoutProgram.Error,
    onTryAgainClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // If `LocalExtraTypography` does not hold a `WalkExtraTypography`, `error()` throws
        // `IllegalStateException` during composition. The same rule applies to every style and
        // color lookup below, so the item must be composed under a theme that provides both Walk
        // types.
        Text(
            text = stringResource(R.string.home_program_workout_program),
            style = (LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")).sectionTitle
        )
        AppContentAlpha {
        }
        // `aspectRatio` sets the height from the width. For example, a 328 dp wide card becomes
        // 328 / 1.9878788 ≈ 165 dp tall. This bounded height is what lets the weighted spacer
        // below push the button down.
        Surface(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .aspectRatio(1.9878788f),
            shape = MaterialTheme.shapes.large,
            color = (LocalExtraColors.current as? WalkExtraColors
                ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")).cardBackground
        ) {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                // The `when` is used as an expression, so it must cover every `Type`. Adding a new
                // type means adding a branch here and in the subtitle `when` below.
                Text(
                    text = stringResource(
                        when (item.type) {
                            HomeScreenItem.WorkoutProgram.Error.Type.NetworkError ->
                                R.string.error_no_network
                            HomeScreenItem.WorkoutProgram.Error.Type.UnknownError ->
                                R.string.error_common
                        }
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    style = (LocalExtraTypography.current as? WalkExtraTypography
                        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")).cardTitle
                )
                AppContentAlpha {
                    // `fillMaxWidth(0.6621622f)` caps the subtitle at that fraction of the card's
                    // inner width. For example, 296 dp becomes about 196 dp, so longer messages
                    // wrap sooner.
                    Text(
                        text = stringResource(
                            when (item.type) {
                                HomeScreenItem.WorkoutProgram.Error.Type.NetworkError ->
                                    R.string.error_no_connection_message_short
                                HomeScreenItem.WorkoutProgram.Error.Type.UnknownError ->
                                    R.string.error_working_on_the_problem_message
                            }
                        ),
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .fillMaxWidth(0.6621622f),
                        style = (LocalExtraTypography.current as? WalkExtraTypography
                            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")).bodySmall
                    )
                }
                // Inside the `Column`, `weight(1f)` gives this spacer all leftover vertical space,
                // which pins the button to the card's bottom edge whatever the text lengths.
                Spacer(modifier = Modifier.weight(1f))
                // The button state is derived only from `item.isLoading`: `true` gives `Progress`
                // and `false` gives `Enabled`. The callback is passed through unchanged.
                WalkButton(
                    text = stringResource(R.string.no_connection_action_retry),
                    onClick = onTryAgainClick,
                    modifier = Modifier.fillMaxWidth(),
                    state = if (item.isLoading) ButtonState.Progress else ButtonState.Enabled,
                    colors = WalkButtonColors.buttonColors(),
                )
            }
        }
    }
}

/**
 * The `Error` is built with only `type`, so `isLoading` keeps its default value. Only the loading
 * preview below sets it explicitly.
 */
@Preview
@Composable
private fun WorkoutProgramErrorItemNetworkErrorPreview() = ThemedSurface {
    WorkoutProgramErrorItem(
        item = HomeScreenItem.WorkoutProgram.Error(
            type = HomeScreenItem.WorkoutProgram.Error.Type.NetworkError,
        ),
        onTryAgainClick = {},
    )
}

@Preview
@Composable
private fun WorkoutProgramErrorItemUnknownErrorPreview() = ThemedSurface {
    WorkoutProgramErrorItem(
        item = HomeScreenItem.WorkoutProgram.Error(
            type = HomeScreenItem.WorkoutProgram.Error.Type.UnknownError,
        ),
        onTryAgainClick = {},
    )
}

@Preview
@Composable
private fun WorkoutProgramErrorItemLoadingPreview() = ThemedSurface {
    WorkoutProgramErrorItem(
        item = HomeScreenItem.WorkoutProgram.Error(
            isLoading = true,
            type = HomeScreenItem.WorkoutProgram.Error.Type.NetworkError,
        ),
        onTryAgainClick = {},
    )
}
