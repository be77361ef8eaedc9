/*
 * Holds the blog screen's Compose lambdas as single shared instances. The top app bar reuses the
 * back button lambda. The loading indicator fills the available area with a centered spinner when
 * passed true and draws nothing when passed false.
 */
package tech.torravel.walkfit.features.settings.blog.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.components_compose.BackButton
import tech.torravel.walkfit.components_compose.BaseTopAppBar

internal object ComposableSingletonsBlogScreenKt {

    @JvmField
    val backButton: @Composable () -> Unit = {
        BackButton()
    }

    /**
     * Passes the stored backButton lambda instead of a new one. Object properties initialize in
     * declaration order, so backButton is already set here.
     */
    @JvmField
    val topAppBar: @Composable () -> Unit = {
        BaseTopAppBar(backButton = backButton)
    }

    /**
     * Full-screen centered progress indicator, shown only while loading.
     */
    @JvmField
    val loadingIndicator: @Composable (Boolean) -> Unit = { isLoading ->
        if (isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }
}
