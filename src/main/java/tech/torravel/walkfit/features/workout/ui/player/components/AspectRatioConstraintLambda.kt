/*
 * Links a ConstraintLayout child to its parent through linkToEdges, fills the width between its
 * constraints, and sets the height from a ratio state read on each call.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.runtime.State
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import tech.torravel.fitapps_compose_core.extensions.linkToEdges

internal class AspectRatioConstraintLambda(private val ratio: State<Float>) : Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) {
        ref.linkToEdges(ref.parent)
        ref.width = Dimension.fillToConstraints
        // For example, a ratio of 1.5 gives "1.5:1", so a child 300 wide is 200 tall.
        val aspect =  "${(ratio.value)}:1"
        ref.height = Dimension.ratio(aspect)
    }
}
