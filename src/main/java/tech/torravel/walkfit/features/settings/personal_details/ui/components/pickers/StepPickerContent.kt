package tech.torravel.walkfit.features.settings.personal_details.ui.components.pickers

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Preview of StepPicker with 10000 selected, 230 dp wide, and a remembered callback that ignores
 * every selection.
 */
internal val stepPickerPreview: @Composable () -> Unit = {
    val onValueChanged = remember {
        { _: Int -> }
    }
    StepPicker(selected = 10000, onSelect = onValueChanged, modifier = Modifier.width(230.dp))
}
