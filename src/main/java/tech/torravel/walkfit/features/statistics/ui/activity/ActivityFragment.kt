package tech.torravel.walkfit.features.statistics.ui.activity

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

/**
 * Needed for Hilt to inject this fragment and its view models.
 */
@AndroidEntryPoint
internal class ActivityFragment : BaseFragment() {
    @Composable
    override fun Content() {
        ActivityScreen()
    }

    companion object
}
