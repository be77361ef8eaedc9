/*
 * Selects which of the tracker's two views, map or statistics, is shown.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker.model

enum class TrackerScreenType {
    MAP,
    STATISTICS
}
