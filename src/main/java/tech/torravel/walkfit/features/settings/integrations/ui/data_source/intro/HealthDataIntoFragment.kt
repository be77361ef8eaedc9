/*
 * Hilt-injected fragment whose Compose content is HealthDataIntoScreen with default arguments.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.data_source.intro

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HealthDataIntoFragment : Hilt_HealthDataIntoFragment() {

    @Composable
    override fun Content() {
        HealthDataIntoScreen()
    }
}
