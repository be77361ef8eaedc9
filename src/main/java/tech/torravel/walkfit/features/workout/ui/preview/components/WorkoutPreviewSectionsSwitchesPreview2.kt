/*
 * Shows a single WorkoutPreviewSwitchRow with a fixed label, starting unchecked.
 */
package tech.torravel.walkfit.features.workout.ui.preview.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * remember keeps the state across recompositions, and the callback stores each change so the
 * switch toggles.
 */
private val WorkoutPreviewSectionsSwitchesPreview2: @Composable () -> Unit = {
    val subscribeState = remember { mutableStateOf(false) }
    WorkoutPreviewSwitchRow(
        text = "Important switch",
        checked = subscribeState.value,
        onCheckedChange = { checked -> subscribeState.value = checked },
    )
}
