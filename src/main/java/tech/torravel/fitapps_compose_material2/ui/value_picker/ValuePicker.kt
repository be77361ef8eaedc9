package tech.torravel.fitapps_compose_material2.ui.value_picker

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import tech.torravel.fitapps_compose_foundation.value_picker.BasicValuePicker
import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerPostfix
import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerState

/**
 * Material wrapper over BasicValuePicker. It supplies Material defaults: body1 from the theme for
 * text and LocalContentColor for the selected item. Unspecified colors are passed through as they
 * are. modifier has no default, so callers must pass it.
 */
@Composable
fun ValuePicker(
    state: ValuePickerState<*>,
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    textStyle: TextStyle = MaterialTheme.typography.body1,
    selectedTextColor: Color = LocalContentColor.current,
    unselectedTextColor: Color = Color.Unspecified,
    textColor: Color = unselectedTextColor,
    fontSize: TextUnit = TextUnit.Unspecified,
    textSize: TextUnit = fontSize,
    dividerColor: Color = Color.Unspecified,
    itemHeight: TextUnit = 16.sp,
    fadingFraction: Float = 0.15f,
    postfix: ValuePickerPostfix? = null,
    horizontalAlignment: Alignment.Horizontal? = Alignment.CenterHorizontally,
    contentAlignment: Alignment.Horizontal? = horizontalAlignment,
    prefixContent: @Composable (
        state: ValuePickerState<*>,
    ) -> Unit = {},
    postfixContent: (@Composable (
        state: ValuePickerState<*>,
    ) -> Unit)? = null
) {
    // Items away from the selection shrink by fadingFraction; prefixContent is drawn under the
    // selected row and postfixContent over it.
    BasicValuePicker(
        state = state,
        textStyle = if (textSize == TextUnit.Unspecified) textStyle else textStyle.copy(fontSize = textSize),
        modifier = modifier,
        contentPadding = contentPadding,
        backgroundColor = LocalContentColor.current,
        textColor = textColor,
        selectedTextColor = selectedTextColor,
        highlightColor = dividerColor,
        highlightSpacing = 1f - fadingFraction,
        postfix = postfix,
        horizontalAlignment = contentAlignment ?: Alignment.CenterHorizontally,
        topContent = { prefixContent(state) },
        bottomContent = postfixContent?.let { content -> { content(state) } },
    )
}
