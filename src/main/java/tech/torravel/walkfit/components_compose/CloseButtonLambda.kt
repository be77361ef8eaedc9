/*
 * Wraps the CloseButton call in a composable value so it can be passed around as content.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

val closeButtonLambda: @Composable () -> Unit = { CloseButton() }
