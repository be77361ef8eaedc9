/*
 * Full-screen loading view that shows a centered circular progress indicator inside a white-themed
 * box, extending any modifier passed in to fill the available space.
 */
package tech.torravel.walkfit.ui.main.splash

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import tech.torravel.walkfit.components_compose.WhiteThemeBox

@Composable
fun SplashContent(
    modifier: Modifier = Modifier,
) {
    WhiteThemeBox(
        modifier = modifier.fillMaxSize(),
        alignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}
