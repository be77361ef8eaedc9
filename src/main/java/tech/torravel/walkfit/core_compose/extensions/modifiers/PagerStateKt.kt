package tech.torravel.walkfit.core_compose.extensions.modifiers

import androidx.compose.foundation.pager.PagerState

val PagerState.pagerOffsetFraction: Float
    get() {
        return when {
            this.j() == this.p() -> this.k()
            // When j() differs from p(): k() = -0.25 gives 0.75, and 0.25 gives -0.75.
            this.k() < 0 -> 1 + this.k()
            this.k() > 0 -> this.k() - 1
            this.k() == 0f -> if (this.j() < this.p()) -1f else 1f
            else -> this.k()
        }
    }
