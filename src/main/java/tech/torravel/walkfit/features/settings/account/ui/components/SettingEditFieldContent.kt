package tech.torravel.walkfit.features.settings.account.ui.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Re-invokes SettingEditField with the captured arguments when its scope is recomposed.
 */
class SettingEditFieldContent(val title: String, val value: String, val onValueChange: Function1<String, Unit>, val modifier: Modifier, val visualTransformation: VisualTransformation, val label: String, val placeholder: String, val singleLine: Boolean, val enabled: Boolean, val keyboardOptions: KeyboardOptions, val keyboardActions: KeyboardActions, val focusRequester: FocusRequester, val changedFlags: Int, val changedFlags2: Int, val defaultFlags: Int) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is ignored; the flags captured from the original call are
     * replayed instead.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        // Setting the low bit forces this re-run to execute rather than skip. The second flag word
        // passes through unchanged, and defaultFlags keeps marking which arguments took their
        // defaults.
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
            composer,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags2),
            defaultFlags
        )
    }
}
