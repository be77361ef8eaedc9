/*
 * Draws a one-line password input in a surface of fixed 56dp height. It has an optional
 * placeholder, an optional label pinned to the bottom edge, and a trailing visibility toggle that
 * fades in and out. The caller owns all state. Text comes in through value and goes out through
 * onValueChange. Masking and the toggle tint change only when the caller flips isPasswordVisible,
 * for example in response to onVisibilityClick. Each styled part reads the Walk typography or
 * colors from composition locals and throws IllegalStateException when the provided objects are of
 * another type, so the field must be composed under a theme that supplies those types.
 */
package tech.torravel.walkfit.features.settings.account.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_foundation.animations.AnimatedAlphaVisibility
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkIconButtonResource
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/** A text field that allows to input password with visibility toggle. */
@Composable
internal fun PasswordEditField(
    value: String,
    onValueChange: (value: String) -> Unit,
    isPasswordVisible: Boolean,
    showVisibilityToggle: Boolean,
    onVisibilityClick: () -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    supportingText: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    focusRequester: FocusRequester = remember { FocusRequester() }
) {
    // The height is fixed at 56dp and the label overlays the bottom of this same area instead of
    // adding height, so the input text and the label share these 56dp.
    Surface(modifier = modifier
        .fillMaxWidth()
        .height(56.dp)
    ) {
        // TopStart is only the default alignment for the TextField. The label child overrides it
        // with BottomStart, and because it comes later it is drawn above the text field.
        Box(contentAlignment = Alignment.TopStart) {
            // The as? cast yields null for any other typography implementation, and the elvis
            // turns that into an exception on first composition instead of silently rendering
            // unstyled text.
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // This is recomputed on every recomposition. The masking transformation only changes
            // how characters are displayed, so value and onValueChange still carry the real text
            // whether masked or not.
            val visualTransformation = if (isPasswordVisible) {
                VisualTransformation.None
            } else {
                PasswordVisualTransformation()
            }
            // The default focusRequester is remembered per call site. A caller can pass its own to
            // move focus into this field from outside, such as from a previous field's keyboard
            // action.
            TextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxSize()
                    .focusRequester(focusRequester),
                textStyle = extraTypography.input,
                placeholder = {
                    if (supportingText != null) {
                        // These lookups sit inside the placeholder lambda because it composes
                        // separately. They run only when supportingText is non-null, so a wrong
                        // theme fails here only if a placeholder is requested.
                        val extraColors = LocalExtraColors.current as? WalkExtraColors
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        val placeholderTypography = LocalExtraTypography.current as? WalkExtraTypography
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        Text(
                            text = supportingText,
                            color = extraColors.placeholder,
                            style = placeholderTypography.placeholder
                        )
                    }
                },
                trailingIcon = {
                    AnimatedVisibility(
                        visible = showVisibilityToggle,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // The tint animates between iconActive and iconInactive whenever
                        // isPasswordVisible flips. The icon resource never changes, so the colour
                        // alone shows the current visibility state.
                        val iconColor by animateColorAsState(
                            targetValue = if (isPasswordVisible) {
                                // Each branch repeats the theme lookup, so whichever branch runs
                                // throws if the extra colors are not WalkExtraColors.
                                val extraColors = LocalExtraColors.current as? WalkExtraColors
                                    ?: throw IllegalStateException(
                                        "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                                    )
                                extraColors.iconActive
                            } else {
                                val extraColors = LocalExtraColors.current as? WalkExtraColors
                                    ?: throw IllegalStateException(
                                        "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                                    )
                                extraColors.iconInactive
                            },
                            label = "password visibility icon color"
                        )
                        // A click only invokes onVisibilityClick and toggles nothing here. If the
                        // caller does not update isPasswordVisible, the masking and the tint stay
                        // as they were.
                        WalkIconButtonResource(
                            iconRes = R.drawable.ic_eye_opened,
                            onClick = onVisibilityClick,
                            tint = iconColor
                        )
                    }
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
                    trailingIconColor = LocalContentColor.current
                )
            )

            // Visibility depends only on whether label is null. An empty string still counts as
            // visible and reserves the bottom strip with blank text.
            AnimatedAlphaVisibility(
                visible = label != null,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(horizontal = 16.dp)
            ) {
                // These lookups are repeated because this content lambda is its own composable
                // scope, and they throw just like the ones above when the theme types differ.
                val helperTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                val extraColors = LocalExtraColors.current as? WalkExtraColors
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                // Text needs a non-null String, and the visible check does not smart-cast label
                // inside this lambda. label.orEmpty() therefore supplies an empty string if the
                // content is composed while label is null.
                Text(
                    text = label.orEmpty(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 4.dp),
                    color = extraColors.helper,
                    style = helperTypography.helper
                )
            }
        }
    }
}
