/*
 * Shows WorkoutPreviewSectionsSwitches with live local state, so both switches can be toggled when
 * the preview runs interactively.
 */
package tech.torravel.walkfit.features.workout.ui.preview.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * subscribeState drives warm-up and starts on; autopauseState drives cool-down and starts off;
 * remember keeps both across recompositions, and each callback writes the new value back.
 */
private val WorkoutPreviewSectionsSwitchesPreview1: @Composable () -> Unit = {
    val subscribeState = remember { mutableStateOf(true) }
    val autopauseState = remember { mutableStateOf(false) }
    WorkoutPreviewSectionsSwitches(
        warmUpChecked = subscribeState.value,
        onWarmUpCheckedChange = { checked -> subscribeState.value = checked },
        coolDownChecked = autopauseState.value,
        onCoolDownCheckedChange = { checked -> autopauseState.value = checked },
    )
}
