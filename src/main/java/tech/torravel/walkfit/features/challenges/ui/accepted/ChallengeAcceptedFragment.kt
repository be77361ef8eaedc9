/*
 * Fragment that shows ChallengeAcceptedScreen as its Compose content. It uses Hilt injection so
 * hiltViewModel inside the screen can resolve.
 */
package tech.torravel.walkfit.features.challenges.ui.accepted

import androidx.compose.runtime.Composable

import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.base.ComposeFragment

@AndroidEntryPoint
internal class ChallengeAcceptedFragment : Hilt_ChallengeAcceptedFragment() {

    @Composable
    override fun Content() {
        ChallengeAcceptedScreen()
    }
}
