/*
 * Holds a composable lambda whose only content is a BackButton.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

internal val topAppBarContent1: @Composable () -> Unit = {
    BackButton()
}
