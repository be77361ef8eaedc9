/*
 * Places a layout's children during placement by passing the scope and measurables to the
 * Measurer's performLayout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class BmiProgressSectionPlacementLambda(
    val measurer: Measurer,
    val placeables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // with(measurer) supplies the Measurer receiver that performLayout needs.
        with(measurer) { scope.performLayout(placeables) }
    }
}
