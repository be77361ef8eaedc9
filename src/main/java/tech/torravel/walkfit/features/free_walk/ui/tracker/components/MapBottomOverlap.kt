package tech.torravel.walkfit.features.free_walk.ui.tracker.components

import androidx.compose.ui.unit.dp

/**
 * How far the tracker's map block reaches below the top of the block under it (TrackerConstraintBlock).
 */
internal val mapBottomOverlap = 24.dp
