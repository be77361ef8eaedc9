/*
 * Gives a signed offset fraction measured toward the target page while a scroll is in progress.
 */
package tech.torravel.walkfit.core_compose.extensions.modifiers

import androidx.compose.foundation.pager.PagerState

val PagerState.pagerOffsetFraction: Float
    get() {
        return when {
            // Once settled on the target page, the raw fraction is returned unchanged.
            this.currentPage == this.targetPage -> this.currentPageOffsetFraction
            // When currentPage differs from targetPage: an offset of -0.25 gives 0.75, and 0.25 gives -0.75.
            this.currentPageOffsetFraction < 0 -> 1 + this.currentPageOffsetFraction
            this.currentPageOffsetFraction > 0 -> this.currentPageOffsetFraction - 1
            // With a zero fraction, moving forward gives -1 and moving back gives 1; for example,
            // currentPage 2 and targetPage 3 give -1.
            this.currentPageOffsetFraction == 0f -> if (this.currentPage < this.targetPage) -1f else 1f
            else -> this.currentPageOffsetFraction
        }
    }
