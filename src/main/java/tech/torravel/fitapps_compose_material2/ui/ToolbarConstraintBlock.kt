package tech.torravel.fitapps_compose_material2.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Acts as a ConstrainScope lambda. The toolbar reference must come from the same ConstraintLayout
 * as the item being constrained, because the top anchor links to it.
 */
public class ToolbarConstraintBlock(
    private val toolbar: ConstrainedLayoutReference,
    private val kind: Int,
) : Function1<ConstrainScope, Unit> {
  // Fills the parent horizontally and spans from the toolbar's bottom to the parent's bottom.
  override fun invoke(p1: ConstrainScope): Unit {
    // Both branches apply identical constraints, so any kind value, known or not, gives the same
    // layout.
    when (kind) {
      0 -> {
        p1.h(Dimension.a())
        p1.f(Dimension.a())
        VerticalAnchorable.a(p1.d, p1.c.d, 0.0f, 6)
        VerticalAnchorable.a(p1.f, p1.c.f, 0.0f, 6)
        HorizontalAnchorable.a(p1.e, toolbar.g, 0.0f, 6)
        HorizontalAnchorable.a(p1.g, p1.c.g, 0.0f, 6)
      }

      else -> {
        p1.h(Dimension.a())
        p1.f(Dimension.a())
        VerticalAnchorable.a(p1.d, p1.c.d, 0.0f, 6)
        VerticalAnchorable.a(p1.f, p1.c.f, 0.0f, 6)
        HorizontalAnchorable.a(p1.e, toolbar.g, 0.0f, 6)
        HorizontalAnchorable.a(p1.g, p1.c.g, 0.0f, 6)
      }
    }
  }
}
