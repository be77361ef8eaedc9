package tech.torravel.fitapps_compose_core.extensions

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Links all four edges to those of [ref], each [margin] inside it (a negative margin reaches outside). */
fun ConstrainScope.linkEdgesWithMargin(ref: ConstrainedLayoutReference, margin: Dp) {
    top.linkTo(ref.top, margin)
    bottom.linkTo(ref.bottom, margin)
    start.linkTo(ref.start, margin)
    end.linkTo(ref.end, margin)
}
