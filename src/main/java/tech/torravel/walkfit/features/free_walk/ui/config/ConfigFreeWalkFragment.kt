/*
 * Fragment that shows the free-walk setup screen through Compose by overriding Content, with Hilt
 * injection from its generated base.
 */
package tech.torravel.walkfit.features.free_walk.ui.config

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Stable
class ConfigFreeWalkFragment : Hilt_ConfigFreeWalkFragment() {
    @Composable
    override fun Content() {
        ConfigFreeWalkScreen()
    }

    companion object
}
