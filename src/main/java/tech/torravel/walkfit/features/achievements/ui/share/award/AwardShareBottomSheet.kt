/*
 * Composes the award-share screen on a white surface. The award type, achieved date and source
 * string are read from the fragment arguments and turned into a view model through
 * AwardShareViewModel.inject. That view model goes, with the navigation controller, to
 * AwardShareScreen. Arguments must be attached before composition, because requireArguments throws
 * otherwise.
 */
package tech.torravel.walkfit.features.achievements.ui.share.award

import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.models.awards.AwardType
import java.time.LocalDate

@AndroidEntryPoint
class AwardShareBottomSheet : Hilt_AwardShareBottomSheet() {

    @Composable
    override fun ScreenContent() {
        val navController by rememberNavControllerState()
        // Copies the theme's medium shape with zero bottom corners, so only the top corners are
        // rounded.
        WhiteThemeSurface(
            shape = { MaterialTheme.shapes.medium.copy(bottomStart = ZeroCornerSize, bottomEnd = ZeroCornerSize) },
        ) {
            // Arguments are read once and kept for the lifetime of the composition
            val awardType = remember {
                // BundleCompat.getSerializable yields null when the key is absent or holds a value
                // of another type, so these key strings must match the ones used to build the
                // arguments.
                val awardType = BundleCompat.getSerializable(requireArguments(), "award_type", AwardType::class.java)
                awardType.requireNotNullValue()
            }
            val achievedDate = remember {
                val achievedDate = BundleCompat.getSerializable(requireArguments(), "achieved_date", LocalDate::class.java)
                achievedDate.requireNotNullValue()
            }
            val source = remember {
                // getString yields null when "source" was never put into the arguments.
                val source = requireArguments().getString("source")
                source.requireNotNullValue()
            }

            AwardShareScreen(
                viewModel = AwardShareViewModel.inject(awardType, achievedDate, source),
                controller = navController,
            )
        }
    }

    companion object
}
