/*
 * Two composables draw a worm-style page indicator, one fed by Accompanist's PagerState and one by
 * Compose foundation's PagerState. Each converts the dp sizes to pixels and derives the selected
 * mark's left edge and length from the page and the scroll offset. Both values are animated with
 * spec and passed, with the static dot geometry, to WormIndicatorDrawer as the Canvas draw lambda.
 * The variants differ in how they read page and offset: the foundation one also uses targetPage
 * and re-expresses the offset relative to it. The drawer gets libraryType 1 instead of 0.
 */
package tech.torravel.fitapps_compose_foundation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.google.accompanist.pager.PagerState
import kotlin.math.abs
import tech.torravel.fitapps_compose_core.extensions.dpToPx
import tech.torravel.fitapps_compose_core.extensions.pxToDp
import androidx.compose.foundation.pager.PagerState as FoundationPagerState

@Composable
fun drawAccompanistWormIndicator(
    pagerState: PagerState,
    selectedColor: Color,
    modifier: Modifier,
    pageCount: Int,
    color: Color,
    dotSize: Dp,
    selectedDotSize: Dp,
    spacing: Dp,
    spec: AnimationSpec<Float>,
) {
    val targetSelectedDotSize = dpToPx(selectedDotSize)
    val targetDotSize = dpToPx(dotSize)
    val targetSpacing = dpToPx(spacing)

    // This is the pitch from one dot's start to the next: an 8px dot with 4px spacing gives 12px.
    val fullDotSize = remember(key1 = targetDotSize, key2 = targetSpacing) {
        targetDotSize + targetSpacing
    }

    // Half the extra width of the selected dot, e.g. (16 - 8) / 2 = 4px. It goes negative when the
    // selected dot is smaller, and activePosition clamps that case to 0.
    val maxRadius = remember(key1 = targetSelectedDotSize, key2 = targetDotSize) {
        (targetSelectedDotSize - targetDotSize) / 2
    }

    val activePosition = remember(key1 = maxRadius) { if (maxRadius < 0f) 0f else maxRadius }

    // Folds the page into the dot range, so page 7 with 5 dots shows dot 2. A pageCount of 0 skips
    // the modulo, which would throw on Int division by zero.
    val currentPage = remember(pagerState.currentPage, pageCount) {
        if (pageCount == 0) {
            pagerState.currentPage
        } else {
            pagerState.currentPage % pageCount
        }
    }

    val positionLerp = remember(
        currentPage,
        pagerState.currentPageOffset,
    ) {
        // Overscroll past the first or last page yields 0, so the worm does not stretch toward a
        // dot that does not exist.
        val isAtEdge = (currentPage == 0 && pagerState.currentPageOffset < 0) ||
                (currentPage == pageCount - 1 && pagerState.currentPageOffset > 0f)
        if (isAtEdge) {
            0f
        } else {
            abs(pagerState.currentPageOffset)
        }
    }

    // The length grows linearly with scroll progress. With selected 16, spacing 4 and maxRadius 4
    // it is 12 × lerp + 16: 16 at rest, 22 halfway and 28 at a full page.
    val targetRadius = remember(targetSpacing, maxRadius, positionLerp, targetSelectedDotSize) {
        (targetSelectedDotSize + targetSpacing - maxRadius * 2) * positionLerp + targetSelectedDotSize
    }
    val targetRadiusAnimated = animateFloatAsState(targetRadius, spec)

    val startXCalculated = remember(
        currentPage,
        pagerState.currentPageOffset,
        fullDotSize,
        maxRadius,
        positionLerp,
        targetSelectedDotSize,
        targetSpacing,
    ) {
        // Scrolling forward keeps the left edge at the page slot and lets the length grow
        // rightward; scrolling back moves the edge left. For page 2 with pitch 12, forward gives
        // 24 - 4 = 20, and backward at lerp 0.5 gives 24 - 16 × 0.5 = 16.
        if (pagerState.currentPageOffset >= 0)
            fullDotSize * currentPage - maxRadius
        else
            fullDotSize * currentPage - (targetSelectedDotSize + targetSpacing - maxRadius) * positionLerp
    }
        .run {
            // Clamps the edge so it never goes left of -maxRadius, where page 0's selected dot
            // starts.
            if (this < -maxRadius) -maxRadius else this
        }

    val dotOffset = animateFloatAsState(startXCalculated, spec)

    val maxWormHeight = remember(
        key1 = dotSize,
        key2 = selectedDotSize,
    ) {
        // Dp values compare directly, so the canvas is as tall as the larger dot.
        if (dotSize > selectedDotSize) dotSize else selectedDotSize
    }

    val wormWidth = remember(activePosition, pageCount, fullDotSize, targetSpacing) {
        // This is all dots plus the gaps between them, plus the selected dot's overhang on both
        // sides. For example, 5 dots at pitch 12 give 5 × 12 - 4 + 2 × 4 = 64px.
        activePosition * 2 + (pageCount * fullDotSize - targetSpacing)
    }

    Canvas(
        modifier = modifier.size(
            width = pxToDp(wormWidth),
            height = maxWormHeight,
        ),
        onDraw = remember(
            fullDotSize,
            pageCount,
            targetSpacing,
            activePosition,
            targetDotSize,
            color,
            dotOffset,
            targetSelectedDotSize,
            targetRadiusAnimated,
            selectedColor,
        ) {
            // The animated values go in as State objects. Pixel sizes and colours are plain
            // values, and they also serve as the remember keys for this lambda.
            WormIndicatorDrawer(
                pageCount = pageCount,
                fullDotSize = fullDotSize,
                spacing = targetSpacing,
                activePosition = activePosition,
                radius = targetDotSize,
                maxRadius = targetSelectedDotSize,
                unselectedColor = color,
                selectedColor = selectedColor,
                startXAnimated = dotOffset,
                targetRadiusAnimated = targetRadiusAnimated,
                libraryType = 0,
            )
        },
    )
}

@Composable
fun drawFoundationWormIndicator(
    pagerState: FoundationPagerState,
    pageCount: Int,
    selectedColor: Color,
    modifier: Modifier,
    color: Color,
    dotSize: Dp,
    selectedDotSize: Dp,
    spacing: Dp,
    spec: AnimationSpec<Float>,
) {
    val targetSelectedDotSize = dpToPx(selectedDotSize)
    val targetDotSize = dpToPx(dotSize)
    val targetSpacing = dpToPx(spacing)

    val fullDotSize = remember(key1 = targetDotSize, key2 = targetSpacing) {
        targetDotSize + targetSpacing
    }

    val maxRadius = remember(key1 = targetSelectedDotSize, key2 = targetDotSize) {
        (targetSelectedDotSize - targetDotSize) / 2
    }

    val activePosition = remember(key1 = maxRadius) { if (maxRadius < 0f) 0f else maxRadius }

    val currentPage = remember(pagerState.currentPage, pageCount) {
        if (pageCount == 0) {
            pagerState.currentPage
        } else {
            pagerState.currentPage % pageCount
        }
    }

    val targetPage = remember(pagerState.targetPage, pageCount) {
        if (pageCount == 0) {
            pagerState.targetPage
        } else {
            pagerState.targetPage % pageCount
        }
    }

    // Offset relative to the target page while a scroll towards another page is in progress
    val pageOffset = pagerState.currentPageOffsetFraction
        .let {
            // Moving forward from page 2 to 3 with a fraction of 0.3 gives -0.7, the distance
            // still to cover to the target page.
            when {
                currentPage == targetPage -> it
                it < 0 -> it + 1
                it > 0 -> it - 1
                else -> it
            }
        }

    val positionLerp = remember(targetPage, pageOffset) {
        val isAtEdge = (targetPage == 0 && pageOffset < 0) ||
                (targetPage == pageCount - 1 && pageOffset > 0f)
        if (isAtEdge) {
            0f
        } else {
            abs(pageOffset)
        }
    }

    val targetRadius = remember(
        targetPage,
        targetSelectedDotSize,
        targetSpacing,
        maxRadius,
        positionLerp,
    ) {
        (targetSelectedDotSize + targetSpacing - maxRadius * 2) * positionLerp + targetSelectedDotSize
    }
    val targetRadiusAnimated = animateFloatAsState(targetRadius, spec)

    // When there is no offset yet but the target differs, the worm stays on currentPage instead of
    // jumping ahead.
    val tempPage = if (pageOffset == 0f && targetPage != currentPage) currentPage else targetPage

    val startXCalculated = remember(
        tempPage,
        pageOffset,
        fullDotSize,
        maxRadius,
        positionLerp,
        targetSelectedDotSize,
        targetSpacing,
    ) {
        if (pageOffset >= 0)
            fullDotSize * tempPage - maxRadius
        else
            fullDotSize * tempPage - (targetSelectedDotSize + targetSpacing - maxRadius) * positionLerp
    }
        .run {
            if (this < -maxRadius) -maxRadius else this
        }
    val dotOffset = animateFloatAsState(startXCalculated, spec)

    val maxWormHeight = remember(
        key1 = dotSize,
        key2 = selectedDotSize,
    ) {
        if (dotSize > selectedDotSize) dotSize else selectedDotSize
    }

    val wormWidth = remember(activePosition, pageCount, fullDotSize, targetSpacing) {
        activePosition * 2 + (pageCount * fullDotSize - targetSpacing)
    }

    Canvas(
        modifier = modifier.size(
            width = pxToDp(wormWidth),
            height = maxWormHeight,
        ),
        onDraw = remember(
            fullDotSize,
            pageCount,
            targetSpacing,
            activePosition,
            targetDotSize,
            color,
            dotOffset,
            targetSelectedDotSize,
            targetRadiusAnimated,
            selectedColor,
        ) {
            WormIndicatorDrawer(
                pageCount = pageCount,
                fullDotSize = fullDotSize,
                spacing = targetSpacing,
                activePosition = activePosition,
                radius = targetDotSize,
                maxRadius = targetSelectedDotSize,
                unselectedColor = color,
                selectedColor = selectedColor,
                startXAnimated = dotOffset,
                targetRadiusAnimated = targetRadiusAnimated,
                libraryType = 1,
            )
        },
    )
}
