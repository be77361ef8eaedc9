/*
 * Draws an email entry step from parameters alone: a Header, a bordered single-line email field
 * with a clear icon, an animated message slot and a continue button. The field is controlled. It
 * shows only the email passed in and reports each edit through onEmailChange, so the caller must
 * store the new value for typing to appear. The clear icon and the button both depend on email not
 * being blank. showError only chooses what the message slot shows. Colors, shapes and typography
 * come from the theme's extra locals and must be the Walk variants.
 */
package tech.torravel.walkfit.features.nps.ui.components

import tech.torravel.walkfit.R
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.extensions.noRippleClickable
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.LabeledCrossfade
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Blank means empty or whitespace only. For an email of three spaces, the placeholder is shown,
 * the clear icon is hidden and the continue button is disabled.
 */
@Composable
fun NpsEmailScreen(
    email: String,
    showError: Boolean,
    onEmailChange: (String) -> Unit,
    onClearClick: () -> Unit,
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // Header
        Header(
            title = stringResource(R.string.reset_password_title),
            subtitle = stringResource(R.string.reset_password_subtitle),
            modifier = Modifier
                .padding(top = 40.dp)
                .fillMaxWidth()
        )

        // Email field
        val colors = LocalExtraColors.current as? WalkExtraColors
            ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // Both colors and shapes are cast to the Walk types here. If the theme provides other
        // extra types, composition fails through error().
        val shapes = LocalExtraShapes.current as? WalkExtraShapes
            ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // Modifier order matters here. The 28 dp top padding and the 16 dp side padding sit
        // outside the 1 dp border drawn with the tiny shape. The later 16 dp padding lies inside
        // it, which insets the field and the icon from the line.
        Row(
            modifier = Modifier
                .padding(top = 28.dp)
                .padding(horizontal = 16.dp)
                .border(
                    width = 1.dp,
                    color = colors.border,
                    shape = shapes.tiny
                )
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Read inside the Row so the typed text uses the same bodyLarge style as the
            // placeholder, which keeps the two aligned in size.
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            // weight(1f) gives the field all the width left over after the clear icon, which keeps
            // the icon pinned to the end of the row. singleLine together with an Email keyboard
            // and no capitalization keeps input on one line as typed.
            BasicTextField(
                modifier = Modifier.weight(1f),
                value = email,
                onValueChange = onEmailChange,
                singleLine = true,
                maxLines = 1,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done,
                ),
                cursorBrush = SolidColor(MaterialTheme.colors.primary),
                textStyle = typography.bodyLarge,
                decorationBox = { innerTextField ->
                    if (email.isBlank()) {
                        // The placeholder is drawn in the decoration box before innerTextField, so
                        // the two overlap in the same space rather than one replacing the other.
                        // It appears whenever email is blank, including input that is only
                        // whitespace.
                        val placeholderTypography = LocalExtraTypography.current as? WalkExtraTypography
                            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                        val placeholderColors = LocalExtraColors.current as? WalkExtraColors
                            ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                        // fillMaxWidth lets the hint span the weighted field width. Its color is
                        // the Walk textHint color rather than the text color used for typed input.
                        Text(
                            text = stringResource(R.string.reset_password_email_field_placeholder),
                            modifier = Modifier.fillMaxWidth(),
                            style = placeholderTypography.bodyLarge,
                            color = placeholderColors.textHint,
                        )
                    }
                    innerTextField()
                }
            )

            // Plain (not RowScope) variant, as the default enter/exit transitions differ
            androidx.compose.animation.AnimatedVisibility(
                visible = email.isNotBlank(),
                label = "Clear button animation"
            ) {
                // A tint of Unspecified keeps the drawable's own colors. The 16 dp start padding
                // separates the icon from the field. Clicks go straight to onClearClick with no
                // ripple, and the icon only exists while email is not blank.
                Icon(
                    modifier = Modifier.padding(start = 16.dp).noRippleClickable(onClick = onClearClick),
                    painter = painterResource(R.drawable.ic_close_round_gray_24dp),
                    tint = Color.Unspecified,
                    contentDescription = null,
                )
            }
        }

        // Error message
        LabeledCrossfade(
            label = "Error message animation",
            targetState = showError,
        ) {
            // The compiled crossfade content: the hint under the field, hidden once an email is rejected (NpsViewModel)
            emailSupportingText(it)
        }

        // Continue button
        WalkButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 32.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.reset_password_continue_button),
            enabled = email.isNotBlank(),
            onClick = onContinueClick,
        )
    }
}
