package tech.torravel.walkfit.features.home.ui.home

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_HomeFragment from this annotation.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    /**
     * Compose entry point for the fragment.
     */
    @Composable
    override fun Content() {
        HomeScreen()
    }
}
