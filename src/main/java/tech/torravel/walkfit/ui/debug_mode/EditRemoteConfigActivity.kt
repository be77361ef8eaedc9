/*
 * Hosts the remote-config edit screen: Hilt injects the view-model factory, and ScreenContent uses
 * it inside the white theme.
 */
package tech.torravel.walkfit.ui.debug_mode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tech.torravel.fitapps_debugmenu.remote_config.ui.EditRemoteConfigScreen
import tech.torravel.fitapps_debugmenu.remote_config.ui.EditRemoteConfigViewModel
import tech.torravel.walkfit.components_compose.theme.WhiteTheme

@AndroidEntryPoint
@Stable
class EditRemoteConfigActivity : Hilt_EditRemoteConfigActivity() {

    /**
     * Hilt sets this when it injects; reading a lateinit before then throws.
     */
    @Inject internal lateinit var viewModelFactory: EditRemoteConfigViewModel.Factory

    @Composable
    override fun ScreenContent() {
        WhiteTheme {
            // viewModel() reuses an instance already in the ViewModelStore, so the factory runs
            // only when none exists.
            EditRemoteConfigScreen(
                viewModel = viewModel<EditRemoteConfigViewModel>(factory = viewModelFactory)
            )
        }
    }

}
