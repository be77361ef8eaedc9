/*
 * Builds a constraint block for a ConstraintLayout child placed below a toolbar, pinning its start
 * and end to the parent and its top to the toolbar's bottom. Both kinds apply identical
 * constraints, so the result does not depend on kind.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

public class ToolbarConstraintBlock(
    private val toolbar: ConstrainedLayoutReference,
    private val kind: Int,
) : Function1<ConstrainScope, Unit> {
  // Fills the parent horizontally and spans from the toolbar's bottom to the parent's bottom.
  override fun invoke(p1: ConstrainScope): Unit {
    when (kind) {
      0 -> {
        // Using fillToConstraints on both axes makes the child take the space between its linked
        // anchors rather than its own measured size, so the four links below define its bounds.
        p1.height = Dimension.fillToConstraints
        p1.width = Dimension.fillToConstraints
        p1.start.linkTo(p1.parent.start)
        p1.end.linkTo(p1.parent.end)
        p1.top.linkTo(toolbar.bottom)
        p1.bottom.linkTo(p1.parent.bottom)
      }

      else -> {
        p1.height = Dimension.fillToConstraints
        p1.width = Dimension.fillToConstraints
        p1.start.linkTo(p1.parent.start)
        p1.end.linkTo(p1.parent.end)
        p1.top.linkTo(toolbar.bottom)
        p1.bottom.linkTo(p1.parent.bottom)
      }
    }
  }
}
