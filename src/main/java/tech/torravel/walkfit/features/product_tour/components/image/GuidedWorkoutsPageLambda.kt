/*
 * Holds GuidedWorkoutsPage as a composable value that always uses the default Modifier.
 */
package tech.torravel.walkfit.features.product_tour.components.image

import androidx.compose.runtime.Composable

internal val GuidedWorkoutsPageLambda: @Composable () -> Unit = {
    GuidedWorkoutsPage()
}
