package tech.torravel.walkfit.features.settings.profile.ui.legal

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkTopAppBar

/**
 * Required for Hilt to inject into this fragment.
 */
@AndroidEntryPoint
class LegalFragment : Hilt_LegalFragment() {

    @Composable
    override fun Content() {
        // The fragment only hosts LegalScreen.
        LegalScreen()
    }
}

// Top bar with the legal screen title
internal val legalTopAppBar: @Composable () -> Unit = {
    WalkTopAppBar(title = stringResource(id = R.string.settings_legal_title))
}
