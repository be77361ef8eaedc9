package tech.torravel.walkfit.features.achievements.ui.info

import android.os.Bundle
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.components_compose.base.ComposeExpandedBottomSheetDialogFragment
import tech.torravel.walkfit.features.achievements.di.achievementsNavigator
import tech.torravel.walkfit.features.achievements.ui.info.model.AwardInfoScreenType

@Stable
class AwardInfoBottomSheetDialog : ComposeExpandedBottomSheetDialogFragment() {

    companion object {
        /**
         * The "type" and "source" keys are what the view model factory reads through
         * requireArguments(). bundleOf throws at runtime for value types a Bundle cannot hold.
         */
        fun newArguments(type: AwardInfoScreenType, source: String): Bundle = bundleOf(
            "type" to type,
            "source" to source,
        )
    }

    @Composable
    override fun ScreenContent() {
        val navControllerState = rememberNavControllerState()
        val navigator = achievementsNavigator()
        // Only the top corners stay rounded
        WhiteThemeSurface(shape = { MaterialTheme.shapes.medium.copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize) }) {
            // requireArguments() throws if the dialog was shown without the bundle from
            // newArguments.
            val viewModel = hiltViewModel<AwardInfoViewModel, AwardInfoViewModel.Factory>(
                creationCallback = { factory -> factory.create(requireArguments()) },
            )
            // The lambdas read navControllerState.value when invoked, not at composition. onClose
            // steps back in the inner graph, while onCloseScreen dismisses the whole dialog, even
            // after state is saved.
            AwardInfoScreenInternal(
                onClose = { navigator.navigateUp(navControllerState.value) },
                onOpenSubscription = { navigator.openPremiumScreen(navControllerState.value) },
                onCloseScreen = { dismissAllowingStateLoss() },
                navController = navControllerState.value,
                viewModel = viewModel,
            )
        }
    }
}
