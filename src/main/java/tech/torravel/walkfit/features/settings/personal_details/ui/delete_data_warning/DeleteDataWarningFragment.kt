package tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController

import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint

import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.features.settings.personal_details.di.PersonalDetailsEntryPoint

@AndroidEntryPoint
internal class DeleteDataWarningFragment : Hilt_DeleteDataWarningFragment() {

    @Composable
    override fun Content() {
        // This NavController belongs to the screen, but onBack goes through appNavigator.
        val navController = rememberNavController()
        // Resolves the Hilt entry point from the hosting activity, so findActivity must reach one
        // from this Compose context.
        val entryPoint = EntryPoints.get(LocalContext.current.findActivity(), PersonalDetailsEntryPoint::class.java)
        // remember keeps the first navigator across recompositions.
        val appNavigator = remember { entryPoint.navigator }
        DeleteDataWarningScreen(
            navController = navController,
            onBack = { appNavigator.navigateUp() },
        )
    }

}
