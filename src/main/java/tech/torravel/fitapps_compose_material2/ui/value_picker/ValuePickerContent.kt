/*
 * Bundles every argument of a value picker into one object whose invocation renders
 * BaseValuePicker with them, so the picker can be passed around and called as a plain composable
 * lambda.
 */
package tech.torravel.fitapps_compose_material2.ui.value_picker

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerPostfix
import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerState

/**
 * Implements the composable function type, so an instance can fill any composable () -> Unit slot;
 * colors arrive as raw Long values and item height as a Float.
 */
class ValuePickerContent(
    val state: ValuePickerState,
    val modifier: Modifier,
    val contentPadding: PaddingValues,
    val textStyle: TextStyle,
    val selectedTextColor: Long,
    val unselectedTextColor: Long,
    val dividerColor: Long,
    val backgroundColor: Long,
    val itemHeight: Float,
    val postfix: ValuePickerPostfix,
    val horizontalAlignment: Alignment.Horizontal,
    val prefixContent: @Composable (Int) -> Unit,
    val postfixContent: @Composable (Int) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Forwards each field unchanged under the same parameter name, so adding a picker option
        // means adding it both as a field and here.
        BaseValuePicker(
            state = state,
            modifier = modifier,
            contentPadding = contentPadding,
            textStyle = textStyle,
            selectedTextColor = selectedTextColor,
            unselectedTextColor = unselectedTextColor,
            dividerColor = dividerColor,
            backgroundColor = backgroundColor,
            itemHeight = itemHeight,
            postfix = postfix,
            horizontalAlignment = horizontalAlignment,
            prefixContent = prefixContent,
            postfixContent = postfixContent,
        )
    }

}
