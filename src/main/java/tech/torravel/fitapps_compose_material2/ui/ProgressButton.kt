/*
 * Swaps a button for a progress indicator while loading, drawing either one centred in a single
 * Box that carries the caller's modifier.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Shows [content] (a button), or [progress] in its place while [isLoading].
 */
@Composable
fun ProgressButton(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    progress: @Composable () -> Unit = { CircularProgressIndicator() },
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Only one of the two is composed at a time, so the button cannot be pressed while
        // loading.
        if (isLoading) progress() else content()
    }
}
