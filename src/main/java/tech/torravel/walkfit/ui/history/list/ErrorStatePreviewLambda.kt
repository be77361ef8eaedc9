/*
 * Wraps ErrorStatePreview in a composable lambda that takes no arguments.
 */
package tech.torravel.walkfit.ui.history.list

import androidx.compose.runtime.Composable

@Suppress("FunctionName")
private fun ErrorStatePreviewLambda(): @Composable () -> Unit = @Composable {
    ErrorStatePreview()
}
