package tech.torravel.walkfit.features.challenges.ui.accepted

import androidx.compose.runtime.Composable

import dagger.hilt.android.AndroidEntryPoint

/**
 * Needed so hiltViewModel() inside ChallengeAcceptedScreen can create its view model.
 */
@AndroidEntryPoint
internal class ChallengeAcceptedFragment : FitappsFragment() {

    @Composable
    override fun Content() {
        ChallengeAcceptedScreen()
    }
}
