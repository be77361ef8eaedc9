package tech.torravel.walkfit.ui.personal_plan.edit

import androidx.constraintlayout.compose.ConstrainScope

// Pins the element to the parent's start, top and bottom edges
val EditPersonalPlanAppBarConstraints: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}
