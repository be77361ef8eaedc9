/*
 * Shows the award info screen inside an expanded bottom sheet dialog fragment. Callers build its
 * arguments with newArguments, and ScreenContent reads the same two keys back to create an
 * AwardInfoViewModel through a Hilt assisted factory. It then renders AwardInfoScreen on a white
 * surface and dismisses the dialog when that screen asks to close.
 */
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
import tech.torravel.walkfit.features.achievements.ui.info.model.AwardInfoScreenType

@Stable
class AwardInfoBottomSheetDialog : ComposeExpandedBottomSheetDialogFragment() {

    companion object {
        /**
         * The keys must match those read in ScreenContent, and type is read back with
         * getSerializable, so AwardInfoScreenType has to be Serializable.
         */
        fun newArguments(type: AwardInfoScreenType, source: String): Bundle = bundleOf(
            "type" to type,
            "source" to source,
        )
    }

    @Composable
    override fun ScreenContent() {
        // Only the top corners stay rounded
        WhiteThemeSurface(shape = { MaterialTheme.shapes.medium.copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize) }) {
            // requireArguments throws if the fragment has no arguments; a missing source becomes
            // an empty string, while a missing type makes the non-null cast fail.
            val viewModel = hiltViewModel<AwardInfoViewModel, AwardInfoViewModel.AssistedFactory>(
                creationCallback = { factory ->
                    @Suppress("DEPRECATION")
                    factory.create(
                        requireArguments().getSerializable("type") as AwardInfoScreenType,
                        requireArguments().getString("source").orEmpty(),
                    )
                },
            )
            // onClose dismisses the whole dialog, even after state is saved.
            AwardInfoScreen(
                viewModel = viewModel,
                onClose = { dismissAllowingStateLoss() },
            )
        }
    }
}
