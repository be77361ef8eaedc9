package tech.torravel.walkfit.features.statistics.components

import androidx.compose.runtime.Composable

// Empty composable content.
internal val periodRangeSelectorEmptyContent: @Composable () -> Unit = { }
