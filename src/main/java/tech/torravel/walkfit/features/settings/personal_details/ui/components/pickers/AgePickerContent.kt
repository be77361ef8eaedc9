/*
 * Preview lambda that shows AgePicker at age 30 in a 230 dp wide slot, with a selection callback
 * that does nothing.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.components.pickers

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val agePickerPreview: @Composable () -> Unit = {
    val onValueChanged = remember {
        { _: Int -> }
    }
    AgePicker(age = 30, onSelect = onValueChanged, modifier = Modifier.width(230.dp))
}
