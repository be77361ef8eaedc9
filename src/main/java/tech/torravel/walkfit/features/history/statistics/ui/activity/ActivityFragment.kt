/*
 * Hosts ActivityScreen inside a Hilt-injected fragment, whose only content is that composable.
 */
package tech.torravel.walkfit.features.history.statistics.ui.activity

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ActivityFragment : BaseFragment() {

    @Composable
    override fun ScreenContent() {
        ActivityScreen()
    }

    companion object
}
