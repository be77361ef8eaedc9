/*
 * Holds a composable lambda whose single call draws a BackButton.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

internal val topAppBarContent18: @Composable () -> Unit = {
    BackButton()
}
