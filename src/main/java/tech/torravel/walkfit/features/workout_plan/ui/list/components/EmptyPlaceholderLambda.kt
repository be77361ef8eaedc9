/*
 * Holds a no-argument composable that shows emptyPlaceholder with its default modifier.
 */
package tech.torravel.walkfit.features.workout_plan.ui.list.components

import androidx.compose.runtime.Composable

private val EmptyPlaceholderLambda: @Composable () -> Unit = {
    emptyPlaceholder()
}
