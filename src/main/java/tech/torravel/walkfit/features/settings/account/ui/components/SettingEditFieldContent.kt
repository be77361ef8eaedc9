/*
 * Holds every argument of one SettingEditField call as fields so the call can be replayed later.
 * The constructor captures the values. Invoking the object as a composable passes each field by
 * name to SettingEditField, unchanged.
 */
package tech.torravel.walkfit.features.settings.account.ui.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Re-invokes SettingEditField with the captured arguments when its scope is recomposed.
 */
class SettingEditFieldContent(val title: String, val value: String, val onValueChange: Function1<String, Unit>, val modifier: Modifier, val visualTransformation: VisualTransformation, val label: String, val placeholder: String, val singleLine: Boolean, val enabled: Boolean, val keyboardOptions: KeyboardOptions, val keyboardActions: KeyboardActions, val focusRequester: FocusRequester) {
    @Composable
    operator fun invoke() {
        // All twelve captured fields are forwarded by name, and SettingEditField gets nothing else
        // from here. Any of its parameters not listed, such as supportingText, receives no
        // argument from this call.
        SettingEditField(
            title = title,
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            visualTransformation = visualTransformation,
            label = label,
            placeholder = placeholder,
            singleLine = singleLine,
            enabled = enabled,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            focusRequester = focusRequester,
        )
    }
}
