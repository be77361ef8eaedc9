/*
 * Placement lambda that runs the Measurer's performLayout on the measurables inside the given
 * placement scope, so it must follow that Measurer's measure pass.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ConstraintPlacementBlock(
    private val measurer: Measurer,
    private val placeables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(measurer) {
        scope.performLayout(placeables)
    }
}
