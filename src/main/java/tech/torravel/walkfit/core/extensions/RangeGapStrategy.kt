package tech.torravel.walkfit.core.extensions

/**
 * Стратегия, для перемещения уставки в промежуток
 */
enum class RangeGapStrategy {
    /**
     * Declaration order fixes ordinals 0, 1, 2; reordering changes them.
     */
    Down,
    Middle,
    Up
}
