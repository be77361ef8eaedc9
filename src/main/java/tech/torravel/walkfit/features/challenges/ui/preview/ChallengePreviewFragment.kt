/*
 * Shows the challenge preview screen in a Hilt-injected Compose fragment. toBundle stores the
 * challenge type's key as the argument, and ScreenContent reads it back, maps it through fromKey
 * and hands the type to ChallengePreviewScreen.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.base.ComposeFragment
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.models.challenges.ChallengeType

@Stable
@AndroidEntryPoint
class ChallengePreviewFragment : Hilt_ChallengePreviewFragment() {

    companion object {
        const val KEY_TYPE = "type"

        /**
         * Stores the type's key, which ScreenContent maps back through fromKey.
         */
        fun toBundle(type: ChallengeType) = bundleOf(
            KEY_TYPE to type.key
        )
    }

    @Composable
    override fun ScreenContent() {
        // remember keeps this lookup from repeating on recomposition; with no string under
        // KEY_TYPE, null reaches requireNotNullValue.
        val challengeType = remember {
            requireArguments().getString(KEY_TYPE)
                ?.let { ChallengeType.fromKey(it) }
                .requireNotNullValue()
        }

        ChallengePreviewScreen(
            type = challengeType,
        )
    }
}
