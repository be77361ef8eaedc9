/*
 * Hosts the blog screen in a Hilt entry-point fragment whose Compose content is BlogScreen.
 */
package tech.torravel.walkfit.features.settings.blog.ui

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BlogFragment : Hilt_BlogFragment() {

    @Composable
    override fun Content() {
        BlogScreen()
    }
}
