/*
 * Shows the awards intro as a bottom sheet driven by a Hilt view model. The screen renders the
 * view model's collected state and reports a ScreenLoaded event through SideKeyEffect. It also
 * turns one-off effects from the view model into navigation, either closing the dialog or opening
 * the awards screen.
 */
package tech.torravel.walkfit.features.achievements.ui.intro

import androidx.compose.foundation.layout.v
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

@AndroidEntryPoint
public class AwardsIntroScreenBottomSheet : Hilt_AwardsIntroScreenBottomSheet() {

    @Composable
    override fun ScreenContent() {
        val viewModel: AwardsIntroScreenViewModel = hiltViewModel()
        val state by viewModel.state.collectAsState()
        val navController = navControllerState()
        val navScreen = achievementsNavigator()

        // The block is remembered per view model, so recomposition passes the same lambda instance
        // for as long as the view model stays the same.
        SideKeyEffect(Unit, block = remember(viewModel) {
            {
                viewModel.handleEvent(AwardsIntroScreenEvent.ScreenLoaded)
            }
        })

        // Because the key is Unit, collection starts once when this composable enters composition
        // and is cancelled when it leaves.
        LaunchedEffect(Unit) {
            viewModel.screenEffect.collect { effect ->
                when (effect) {
                    AwardsIntroScreenEffect.CloseDialog -> {
                        navController.value.s()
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
                modifier = Modifier.v()
            )
        }
    }

}
