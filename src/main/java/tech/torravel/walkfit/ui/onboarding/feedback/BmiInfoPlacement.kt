/*
 * A placement block that, inside the measurer's scope, places the given measurables using the
 * result of the measurer's earlier measure pass, so it must run after performMeasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class BmiInfoPlacement(
    val measurer: Measurer,
    val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) { placementScope.performLayout(measurables) }
    }
}
