/*
 * Supplies a reusable constraint block for a child of a Compose ConstraintLayout: as a
 * (ConstrainScope) -> Unit it can be used wherever a ConstrainScope lambda is expected. It links
 * the child between the end of one reference and the start of another, spanning the parent's full
 * height, and marks it visible.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

// Places the element between two references, vertically linked to the parent
class ControlsConstraints(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
    private val variant: Int,
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        // Variant 0 treats the references as the play/pause and stop buttons, and any other value
        // treats them as a spacer and a screen-type button; both branches apply the same links, so
        // only the naming of the neighbours differs.
        when (variant) {
            0 -> {
                val playPauseBtnRef = startRef
                val stopBtnRef = endRef
                it.apply {
                    linkTo(
                        start = playPauseBtnRef.end,
                        top = parent.top,
                        end = stopBtnRef.start,
                        bottom = parent.bottom,
                    )
                    visibility = Visibility.Visible
                }
            }
            else -> {
                val spacerRef = startRef
                val screenTypeBtnRef = endRef
                it.apply {
                    linkTo(
                        start = spacerRef.end,
                        top = parent.top,
                        end = screenTypeBtnRef.start,
                        bottom = parent.bottom,
                    )
                    visibility = Visibility.Visible
                }
            }
        }
    }
}
