/*
 * Captures every argument of one BasicValuePicker call at construction and replays them unchanged
 * when invoked as a composable, so a picker's configuration can be built in one place and drawn
 * later. The instance keeps no state of its own beyond these read-only fields. The picker state,
 * postfix and optional start and end slots are handed over as given. Because invoke is composable,
 * drawing happens only when it is called from inside a composition.
 */
package tech.torravel.fitapps_compose_foundation.value_picker

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Holds the arguments of a single [BasicValuePicker] call and renders it when [invoke] is called.
 */
internal class ValuePickerContent(
    private val state: ValuePickerState<out Any?>,
    private val textStyle: TextStyle,
    private val modifier: Modifier,
    private val contentPadding: PaddingValues,
    private val backgroundColor: Color,
    private val dividerColor: Color,
    private val highlightColor: Color,
    private val disabledColor: Color,
    private val itemHeight: Dp,
    private val postfix: ValuePickerPostfix<out Any?>,
    private val horizontalAlignment: Alignment.Horizontal,
    private val startContent: (@Composable BoxScope.() -> Unit)?,
    private val endContent: (@Composable BoxScope.() -> Unit)?,
) {
    /**
     * Renders the value picker with the captured configuration.
     */
    @Composable
    operator fun invoke() {
        // Each field goes to the parameter of the same name, and named arguments keep that pairing
        // if the parameter order changes. Null start or end content is forwarded as null rather
        // than replaced.
        BasicValuePicker(
            state = state,
            textStyle = textStyle,
            modifier = modifier,
            contentPadding = contentPadding,
            backgroundColor = backgroundColor,
            dividerColor = dividerColor,
            highlightColor = highlightColor,
            disabledColor = disabledColor,
            itemHeight = itemHeight,
            postfix = postfix,
            horizontalAlignment = horizontalAlignment,
            startContent = startContent,
            endContent = endContent,
        )
    }
}
