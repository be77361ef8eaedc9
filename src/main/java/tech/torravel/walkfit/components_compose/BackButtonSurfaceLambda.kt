/*
 * Draws the back button content on a default Material Surface, which supplies the background and
 * content colors.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

val backButtonSurfaceLambda: @Composable () -> Unit = { Surface { backButtonLambda() } }
