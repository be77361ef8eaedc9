/*
 * Wraps the BackButton call in a composable value so it can be passed around as content.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

val backButtonLambda: @Composable () -> Unit = { BackButton() }
