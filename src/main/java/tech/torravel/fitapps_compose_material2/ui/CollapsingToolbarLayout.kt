/*
 * Collapses and expands a toolbar above content, driven by direct vertical swipes and by nested
 * scrolling from the content. A swipeable state moves between two pixel anchors. Its swipe
 * progress becomes a 0-to-1 collapse progress, which drives a MotionLayout from an expanded to a
 * collapsed constraint set. The toolbar and content lambdas receive the same progress so they can
 * animate in step.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import tech.torravel.fitapps_compose_core.extensions.toPx

@OptIn(
    ExperimentalMaterialApi::class,
    ExperimentalMotionApi::class
)
@Composable
fun CollapsingToolbarLayout(
    minHeight: Dp,
    maxHeight: Dp,
    topBar: @Composable BoxScope.(progress: Float) -> Unit,
    modifier: Modifier = Modifier,
    anchorFraction: Float = 0.5f,
    toolbarZIndex: Float = 2f,
    contentZIndex: Float = 1f,
    content: @Composable BoxScope.(progress: Float) -> Unit,
) {
    // Starts expanded. Per the anchors below, the offset is 0 when collapsed and the height
    // difference in pixels when expanded.
    val state = rememberSwipeableState(initialValue = CollapsingState.EXPANDED)
    // 0f while fully expanded, 1f while fully collapsed
    val progress by remember {
        // At rest the fraction is 1, so a settled EXPANDED state gives 0 and a settled COLLAPSED
        // state gives 1. Moving toward COLLAPSED with fraction 0.3 gives 0.3.
        derivedStateOf {
            val swipeProgress = state.progress
            if (swipeProgress.to == CollapsingState.COLLAPSED) {
                swipeProgress.fraction
            } else {
                1f - swipeProgress.fraction
            }
        }
    }
    val connection = remember {
        object : NestedScrollConnection {
            /**
             * Upward scrolls (negative y) first drag the state toward the collapsed anchor, so the
             * toolbar shrinks before the content scrolls. The dragged amount is reported as
             * consumed. Downward scrolls go to the content first.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val delta = available.y
                return if (delta < 0) Offset(0f, state.performDrag(delta)) else Offset.Zero
            }

            /**
             * Scroll the content left unused drags the state. For example, a downward scroll after
             * the content reaches its top expands the toolbar.
             */
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                Offset(0f, state.performDrag(available.y))

            /**
             * Leftover fling velocity settles the state on an anchor rather than leaving it in
             * between.
             */
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                state.performFling(available.y)
                return super.onPostFling(consumed, available)
            }
        }
    }
    // With maxHeight 200dp and minHeight 56dp, the state travels 144dp in pixels. The map is
    // rebuilt on every recomposition.
    val anchors = mutableMapOf(
        0f to CollapsingState.COLLAPSED,
        (maxHeight - minHeight).toPx() to CollapsingState.EXPANDED
    )
    // Both directions share one threshold. With 0.5, a release past half the distance to the other
    // anchor settles there.
    val thresholds: (CollapsingState, CollapsingState) -> ThresholdConfig = remember(anchorFraction) {
        { _, _ -> FractionalThreshold(anchorFraction) }
    }
    Box(
        modifier = modifier
            .swipeable(
                state = state,
                anchors = anchors,
                orientation = Orientation.Vertical,
                thresholds = thresholds
            )
            .nestedScroll(connection)
    ) {
        // Progress 0 gives a maxHeight toolbar and progress 1 a minHeight toolbar. The content's
        // top offset always equals the toolbar height.
        MotionLayout(
            start = ConstraintSet {
                val toolbar = createRefFor("toolbar")
                val contentRef = createRefFor("content")
                constrain(toolbar) {
                    width = Dimension.matchParent
                    height = Dimension.value(maxHeight)
                    top.linkTo(parent.top)
                }
                constrain(contentRef) {
                    width = Dimension.matchParent
                    top.linkTo(parent.top, maxHeight)
                }
            },
            end = ConstraintSet {
                val toolbar = createRefFor("toolbar")
                val contentRef = createRefFor("content")
                constrain(toolbar) {
                    width = Dimension.matchParent
                    height = Dimension.value(minHeight)
                    top.linkTo(parent.top)
                }
                constrain(contentRef) {
                    width = Dimension.matchParent
                    top.linkTo(parent.top, minHeight)
                }
            },
            progress = progress,
            modifier = Modifier.fillMaxSize()
        ) {
            // The layoutId strings must match the createRefFor names in both sets. With the
            // default z-indices, the toolbar draws above the content.
            Box(
                modifier = Modifier
                    .layoutId("toolbar")
                    .zIndex(toolbarZIndex)
            ) {
                topBar(progress)
            }
            Box(
                modifier = Modifier
                    .layoutId("content")
                    .zIndex(contentZIndex)
            ) {
                content(progress)
            }
        }
    }
}
