/*
 * Implements a constrain block for the chart area, so it fills all space above a reference item.
 */
package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Stretches the chart over the parent, above [anchorRef]
 */
internal class GraphConstrainAnchorLambda(private val anchorRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Linking the bottom to the anchor's top, rather than to the parent, keeps the chart
            // from overlapping the anchor item below it.
            bottom.linkTo(anchorRef.top)
            top.linkTo(parent.top)
            // fillToConstraints makes both size dimensions span exactly the linked edges.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
