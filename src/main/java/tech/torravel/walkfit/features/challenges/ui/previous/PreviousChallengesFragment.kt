/*
 * Hosts the previous-challenges screen in a fragment, with Hilt injection letting the screen's
 * default hiltViewModel() argument resolve its view model.
 */
package tech.torravel.walkfit.features.challenges.ui.previous

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.base.ComposeFragment

@AndroidEntryPoint
class PreviousChallengesFragment : Hilt_PreviousChallengesFragment() {

    @Composable
    override fun Content() {
        PreviousChallengesScreen()
    }
}
