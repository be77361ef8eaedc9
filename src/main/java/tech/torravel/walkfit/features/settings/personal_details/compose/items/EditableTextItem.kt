/*
 * Renders one editable row of the personal details settings screen, with a type label on the left,
 * a single-line text field filling the rest, and an optional error message pinned to the bottom
 * edge. The field keeps its own TextFieldValue state, seeded once from data.text, and reports each
 * accepted edit through onTextChanged. Tapping anywhere on the row focuses the field through a
 * shared FocusRequester, and the Done key clears focus again. Two private extensions fetch the
 * app's extra typography and colors from the theme and fail fast if they are missing.
 */
package tech.torravel.walkfit.features.settings.personal_details.compose.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Colors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.walkfit.components_compose.theme.HintContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * The parent owns the saved text and supplies hint and error resources through data, while this
 * row owns cursor and selection state.
 */
@Composable
fun EditableTextItem(
    data: PersonalDetailItemData.EditableTextData,
    onTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so that the row's click handler and the text field's focusRequester modifier
    // refer to the same instance across recompositions.
    val textFieldFocusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // remember has no key, so later changes to data.text do not reset this state; the selection
    // starts collapsed at the end, e.g. text "Anna" gives TextRange(4), placing the cursor after
    // the last letter.
    var value by remember {
        mutableStateOf(
            TextFieldValue(
                text = data.text,
                selection = TextRange(data.text.length)
            )
        )
    }

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.surface, shape = RectangleShape)
            .clickable { textFieldFocusRequester.requestFocus() }
    ) {
        // Two refs are created here; the error text gets its own ref later, and only when errorRes
        // is set.
        val (inputTypeRef, valueRef) = createRefs()

        Text(
            text = data.type.toLabel(),
            style = MaterialTheme.typography.walkExtra.label,
            modifier = Modifier.constrainAs(inputTypeRef) {
                // Linking both top and bottom to the parent with equal margins centers the label
                // vertically and sets the row's minimum height.
                start.linkTo(parent.start, margin = 16.dp)
                top.linkTo(parent.top, margin = 16.dp)
                bottom.linkTo(parent.bottom, margin = 16.dp)
            }
        )

        Box(
            modifier = Modifier.constrainAs(valueRef) {
                // Starting at the label's end and using fillToConstraints makes the field take
                // exactly the width left between the label and the row's end margin.
                start.linkTo(inputTypeRef.end, margin = 16.dp)
                end.linkTo(parent.end, margin = 16.dp)
                top.linkTo(parent.top, margin = 16.dp)
                bottom.linkTo(parent.bottom, margin = 16.dp)
                width = Dimension.fillToConstraints
            }
        ) {
            BasicTextField(
                value = value,
                onValueChange = {
                    // Changes are accepted only when the new text has at most 50 characters
                    @Suppress("MagicNumber")
                    if (it.text.length <= 50) {
                        // The local state is updated first so the field shows the edit, then the
                        // parent receives only the plain text.
                        value = it
                        onTextChanged(value.text)
                    }
                },
                textStyle = MaterialTheme.typography.walkExtra.input.copy(color = LocalContentColor.current),
                maxLines = 1,
                singleLine = true,
                cursorBrush = SolidColor(MaterialTheme.colors.primary),
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(textFieldFocusRequester),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus(force = false) }),
                decorationBox = { innerTextField ->
                    if (value.text.isEmpty() && data.hintRes != null) {
                        // The hint is drawn before innerTextField so the cursor and any text
                        // render above it; it depends on the typed value, not on data.text, so it
                        // appears as soon as the user clears the field.
                        HintContentAlpha {
                            AutoSizeText(
                                text = stringResource(data.hintRes),
                                textAlign = TextAlign.End,
                                maxLines = 1,
                                style = MaterialTheme.typography.walkExtra.hint,
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                    innerTextField()
                }
            )
        }

        // With errorRes null no error Text is composed and the row keeps the two-element layout.
        data.errorRes?.let {
            Text(
                text = stringResource(it),
                color = MaterialTheme.colors.walkExtra.error,
                style = MaterialTheme.typography.walkExtra.error,
                modifier = Modifier.constrainAs(createRef()) {
                    // Bias 1 pushes the message to the bottom of the space under the value box,
                    // 2dp above the row's bottom edge, inside the field's 16dp bottom margin.
                    linkTo(top = valueRef.bottom, bottom = parent.bottom, bottomMargin = 2.dp, bias = 1f)
                    // Spanning from the label's start to the value's end with bias 1 aligns the
                    // message to the row's end.
                    linkTo(start = inputTypeRef.start, end = valueRef.end, bias = 1f)
                }
            )
        }
    }
}

/**
 * A null theme value or one of another type both fall through the safe cast to the
 * IllegalStateException, so this row only renders inside a theme that provides
 * WalkExtraTypography.
 */
private val Typography.walkExtra: WalkExtraTypography
    @Composable
    @ReadOnlyComposable
    get() = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

/**
 * Same lookup as walkExtra typography, applied to LocalExtraColors, so error color resolution
 * throws when WalkExtraColors is absent.
 */
private val Colors.walkExtra: WalkExtraColors
    @Composable
    @ReadOnlyComposable
    get() = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
