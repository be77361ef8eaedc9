/*
 * Renders a single-line outlined text field styled from the app's extra theme typography, colors
 * and shapes, with a leading icon whose tint animates with focus and enabled state. The remembered
 * interaction source is handed to OutlinedTextField and also read for focus, so the icon tint
 * follows the field's own focus. Text state is hoisted: the caller owns value and must feed edits
 * back through onValueChange. Border color is the same theme outline color whether the field is
 * focused or not.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.animation.animateColorAsState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * The disabled flag is inverted into enabled for the Material field, and modifier and
 * keyboardOptions have no defaults, so every caller must pass them.
 */
@Composable
fun AppOutlineTextField(
    placeholder: String,
    value: String,
    onValueChange: (String) -> Unit,
    disabled: Boolean,
    leadingIcon: Painter,
    modifier: Modifier,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // Remembered so the same source survives recomposition; a fresh one each time would drop the
    // focus interactions already collected.
    val interactionSource = remember { MutableInteractionSource() }
    // A State, so a focus change recomposes the readers of isFocused.value and retargets the icon
    // tint.
    val isFocused = interactionSource.collectIsFocusedAsState()
    // The theme must provide the app's own extra typography, colors and shapes
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    // The as? cast gives null for an object of another type too, so a theme that provides a
    // different extra-colors class fails here with IllegalStateException just like a missing one.
    val colors = LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    val shapes = LocalExtraShapes.current as? WalkExtraShapes
        ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

    // singleLine and maxLines = 1 keep input to one line.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = !disabled,
        textStyle = typography.bodyLarge,
        placeholder = {
            Text(
                text = placeholder,
                color = colors.textHint,
                style = typography.bodyLarge
            )
        },
        leadingIcon = {
            val iconTint by animateColorAsState(
                label = "leading icon color",
                targetValue = when {
                    // Disabled is checked before focus, so a disabled field gets the onSurface
                    // tint even while focused; animateColorAsState fades between targets instead
                    // of jumping.
                    disabled -> MaterialTheme.colors.onSurface
                    // The secondary icon color is the fallback when the field is enabled and
                    // unfocused.
                    isFocused.value -> colors.iconPrimary
                    else -> colors.iconSecondary
                }
            )
            Icon(
                modifier = Modifier.padding(16.dp),
                painter = leadingIcon,
                contentDescription = null,
                tint = iconTint,
            )
        },
        trailingIcon = trailingIcon,
        isError = false,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        interactionSource = interactionSource,
        shape = shapes.textField,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = colors.outline,
            unfocusedBorderColor = colors.outline,
            errorBorderColor = colors.outline,
            errorLeadingIconColor = MaterialTheme.colors.onSurface
        ),
    )
}
