/*
 * Renders one MainProperty with a fixed title and a fixed value.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components

import androidx.compose.runtime.Composable

internal class MainPropertiesLambda1 {
    @Composable
    operator fun invoke() {
        MainProperty(title = "Property Name", value = "Property Value")
    }
}
