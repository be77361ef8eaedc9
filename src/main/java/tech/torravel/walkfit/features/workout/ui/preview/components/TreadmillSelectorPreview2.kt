package tech.torravel.walkfit.features.workout.ui.preview.components

import androidx.compose.runtime.Composable

// Empty content slot.
internal val TreadmillSelectorPreview2: @Composable () -> Unit = {}
