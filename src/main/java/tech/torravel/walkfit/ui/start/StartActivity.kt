/*
 * A Hilt-injected activity whose Compose content is the start navigation graph. The graph fills
 * the whole screen inside a white-themed surface.
 */
package tech.torravel.walkfit.ui.start

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.walkfit.components_compose.WhiteThemeSurface

@AndroidEntryPoint
@Stable
class StartActivity : Hilt_StartActivity() {

    @Composable
    override fun Content() {
        WhiteThemeSurface {
            Navigation(Modifier.fillMaxSize())
        }
    }
}
