/*
 * Hilt entry-point fragment whose whole Compose content, via ComposeFragment's Content override,
 * is ActivityScreen; its companion object has no members.
 */
package tech.torravel.walkfit.features.statistics.ui.activity

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.base.ComposeFragment

@AndroidEntryPoint
internal class ActivityFragment : ComposeFragment() {
    @Composable
    override fun Content() {
        ActivityScreen()
    }

    companion object
}
