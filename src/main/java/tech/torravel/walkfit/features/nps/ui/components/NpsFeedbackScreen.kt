/*
 * Renders the NPS feedback step as a stateless composable. The caller owns the feedback text and
 * the checkbox state, and gets every change back through the callbacks. The button only reports a
 * continue event. Theme extras come from composition locals through extraInstance, which throws
 * IllegalStateException when the current value is missing or is not the expected Walk type.
 */
package tech.torravel.walkfit.features.nps.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.extensions.clickableWithoutRipple
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * The opt-in is needed because LocalMinimumInteractiveComponentEnforcement, used around the
 * checkbox, is marked as experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NpsFeedbackScreen(
    feedback: String,
    checked: Boolean,
    onFeedbackChange: (String) -> Unit,
    onCheckChange: (Boolean) -> Unit,
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Uses the same title resource as the gratitude screen, so only the subtitle differs
        // between the two steps.
        Header(
            modifier = Modifier
                .padding(top = 40.dp)
                .fillMaxWidth(),
            title = stringResource(R.string.nps_title),
            subtitle = stringResource(R.string.nps_feedback_description)
        )

        // These two are read once because the border modifier needs both; later calls to
        // extraInstance are made inline at each use.
        val extraColors = extraInstance<WalkExtraColors>(LocalExtraColors)
        val extraShapes = extraInstance<WalkExtraShapes>(LocalExtraShapes)

        // Modifier order matters here: the top and horizontal padding sit outside the border, and
        // the 16dp padding that follows insets the text inside it.
        Box(
            modifier = Modifier
                .padding(top = 28.dp)
                .padding(horizontal = 16.dp)
                .border(1.dp, extraColors.border, extraShapes.tiny)
                .padding(16.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // With minLines and maxLines both set to 5, the box stays five lines tall whether the
            // text is empty or long. Each edit is passed straight to onFeedbackChange, so the
            // field only shows new text once the caller passes the updated feedback back in.
            BasicTextField(
                value = feedback,
                onValueChange = onFeedbackChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = extraInstance<WalkExtraTypography>(LocalExtraTypography).bodyLarge,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Done,
                ),
                singleLine = false,
                maxLines = 5,
                minLines = 5,
                cursorBrush = SolidColor(MaterialTheme.colors.primary),
                decorationBox = { innerTextField ->
                    if (feedback.isBlank()) {
                        // The hint uses isBlank, so it also shows for whitespace-only input such
                        // as "   ". innerTextField is still called on every pass, so input and the
                        // cursor keep working while the hint is visible.
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.nps_feedback_hint),
                            style = extraInstance<WalkExtraTypography>(LocalExtraTypography).bodyLarge,
                            color = extraInstance<WalkExtraColors>(LocalExtraColors).textHint,
                        )
                    }
                    innerTextField()
                }
            )
        }

        // The whole row toggles by sending the inverse of the current checked value, so tapping
        // the label works like tapping the box. Both paths report the new value and leave the
        // state to the caller.
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .clickableWithoutRipple { onCheckChange(!checked) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checkbox skips the minimum touch target so it sits tight next to its label
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                Checkbox(
                    checked = checked,
                    onCheckedChange = onCheckChange
                )
            }

            // The label itself has no click handler; taps on it reach the row's clickable.
            Text(
                modifier = Modifier.padding(start = 12.dp),
                text = stringResource(R.string.nps_use_google_account),
                style = extraInstance<WalkExtraTypography>(LocalExtraTypography).bodyMedium,
            )
        }

        // onContinueClick is passed through unchanged; this screen does not check feedback or
        // checked before calling it.
        InnerWalkButton(
            modifier = Modifier
                .padding(vertical = 32.dp, horizontal = 16.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.nps_continue),
            onClick = onContinueClick,
        )
    }
}

// Reads the app-specific theme extension provided by ExtendedMaterialTheme
@Composable
private inline fun <reified T : Any> extraInstance(local: CompositionLocal<*>): T =
    local.current as? T
        ?: throw IllegalStateException(
            "No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
