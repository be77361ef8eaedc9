/*
 * Renders a fixed-height settings row with a title on the left and a single-line, end-aligned text
 * field filling the rest of the width. When supporting text is given, an error-colored caption
 * fades in at the bottom end. Tapping the row puts focus in the field through a FocusRequester
 * that the row and the field share, unless the field is read-only or disabled. Two private helpers
 * read the extended typography and colors from composition locals and throw if the theme provides
 * a different type.
 */
package tech.torravel.walkfit.features.settings.account.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.extensions.clickableWithoutRipple
import tech.torravel.fitapps_compose_foundation.animations.AnimatedAlphaVisibility
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * The value is held by the caller, and edits reach it only through onValueChange. The default
 * FocusRequester is remembered across recompositions, so the row click and the TextField's
 * focusRequester modifier keep pointing at one instance. Callers may pass their own requester to
 * move focus from outside. The height is fixed at 56dp, so the caption overlays the row instead of
 * making it taller.
 */
@Composable
fun SettingEditField(
    title: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    supportingText: String? = null,
    placeholder: String? = null,
    isReadOnly: Boolean = false,
    isEnabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    focusRequester: FocusRequester = remember { FocusRequester() },
) = Surface(
    modifier = modifier
        .fillMaxWidth()
        .height(56.dp),
) {
    // A Box stacks the caption over the row so it can align to the bottom end without shifting the
    // title or the field.
    Box {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .then(
                    // Tapping anywhere on the row moves focus into the editable field
                    if (!isReadOnly && isEnabled) {
                        // This only works because the TextField below attaches the same
                        // focusRequester; without that modifier, requestFocus has no target.
                        Modifier.clickableWithoutRipple { focusRequester.requestFocus() }
                    } else {
                        // Read-only or disabled rows get no click handler, so tapping them does
                        // nothing.
                        Modifier
                    }
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = 16.dp),
                style = walkExtraTypography().bodyLarge,
            )
            // Read once so the typed text and the placeholder use the Surface's content color,
            // which matches textColor and placeholderColor in the colors below.
            val contentColor = LocalContentColor.current
            // weight(1f) gives the field all the width the title leaves. With TextAlign.End, short
            // values sit flush with the right edge, opposite the title. Every indicator color is
            // transparent, so no underline shows in any state.
            TextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester),
                enabled = isEnabled,
                readOnly = isReadOnly,
                textStyle = walkExtraTypography().subtitleLarge.copy(
                    color = contentColor,
                    textAlign = TextAlign.End,
                ),
                placeholder = {
                    if (placeholder != null) Text(
                        text = placeholder,
                        modifier = Modifier.fillMaxWidth(),
                        style = walkExtraTypography().subtitleLarge.copy(textAlign = TextAlign.End),
                        color = contentColor,
                    )
                },
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = LocalContentColor.current,
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                    placeholderColor = LocalContentColor.current,
                ),
            )
        }
        // The caption is kept in the composition and only its visibility is animated. When
        // supportingText becomes null, orEmpty turns the null into an empty string, so an empty
        // Text shows while it fades out.
        AnimatedAlphaVisibility(
            visible = supportingText != null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(horizontal = 16.dp),
        ) {
            Text(
                text = supportingText.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp),
                style = walkExtraTypography().captionLarge,
                color = walkExtraColors().error,
                textAlign = TextAlign.End,
            )
        }
    }
}

@Composable
private inline fun walkExtraTypography(): WalkExtraTypography {
    MaterialTheme.typography
    // The safe cast turns any other WalkExtraTypography type into an IllegalStateException.
    // Callers therefore fail at once rather than getting a wrong style.
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

@Composable
private inline fun walkExtraColors(): WalkExtraColors {
    MaterialTheme.colors
    // Uses the same safe-cast-or-throw rule as walkExtraTypography, applied to the color set.
    return LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}
