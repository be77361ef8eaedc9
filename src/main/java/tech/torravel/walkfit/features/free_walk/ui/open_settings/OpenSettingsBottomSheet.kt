package tech.torravel.walkfit.features.free_walk.ui.open_settings

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OpenSettingsBottomSheet : Hilt_OpenSettingsBottomSheet() {
    @Composable
    override fun Content() {
        // The screen needs the NavController itself, so the state's value is passed in.
        PermissionRequestScreen(rememberNavControllerState().value)
    }
}
