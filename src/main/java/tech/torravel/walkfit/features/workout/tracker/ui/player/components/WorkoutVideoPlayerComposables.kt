/*
 * Exposes the cast-device overlay and auto-size text lambdas as members of one object, each
 * holding the same instance as its internal top-level value.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

@Suppress("detekt.FunctionNaming")
object WorkoutVideoPlayerComposables {

    val castDeviceNameLambda: @Composable (String?) -> Unit = castDeviceNameContent

    val autoSizeTextLambda: @Composable AnimatedContentScope.(String) -> Unit = autoSizeTextContent
}
