package tech.torravel.fitapps_core.utils

/**
 * Ranges that progress and fraction values are clamped to.
 */
object Ranges {

    class FloatRange(val min: Float, val max: Float) {
        fun clamp(value: Float): Float = value.coerceIn(min, max)
    }

    /** A fraction of a whole, from 0 to 1. */
    val FRACTION = FloatRange(0f, 1f)

    /** Progress of a bar, from 0 (empty) to 1 (full). */
    val progressRange = FRACTION

    /** The progress range, as [progressRange]. */
    val PROGRESS_RANGE = progressRange
}
