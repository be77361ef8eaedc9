/*
 * Returns the x position that lies the clamped fraction of the way across one section's rectangle,
 * measured from that rectangle's left edge.
 */
package tech.torravel.fitapps_compose_foundation

import androidx.compose.ui.geometry.RoundRect
import tech.torravel.fitapps_core.utils.Ranges

/**
 * sectionIndex must be a valid index into sectionRects, or the list lookup throws.
 */
public class SectionOffsetProvider(
    private val sectionRects: List<RoundRect>,
    private val sectionIndex: Int,
    private val fraction: Float,
) : () -> Float {

    override fun invoke() =
        sectionRects[sectionIndex].run { left + (Ranges.FRACTION.clamp(fraction) * width) }
}
