/*
 * Renders one editable row of personal details, with a title on the left and a single-line,
 * right-aligned text field filling the rest of the width. An optional hint shows while the field
 * is empty, and an optional error caption appears underneath. The field keeps its own
 * TextFieldValue state, seeded once from data.text, and passes each accepted edit to onTextChange.
 * Tapping anywhere on the row moves focus into the field through a shared FocusRequester, and the
 * keyboard's Done action clears focus again. Typography and colors come from composition locals
 * and must be the Walk extra theme types, or composition fails with an error.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.components.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
internal fun EditableTextItem(
    data: PersonalDetailItemData.EditableTextData,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {

    // The state is remembered without keys, so a later change to data.text does not reset what the
    // user typed. The caret starts at the end of the text: "Anna" gives TextRange(4), a collapsed
    // selection after the last letter.
    var value by remember {
        mutableStateOf(
            value = TextFieldValue(
                text = data.text,
                selection = TextRange(data.text.length)
            )
        )
    }
    // The same requester is used by the row's clickable and by the field's focusRequester
    // modifier, which is how a tap on the title or padding reaches the field.
    val focusRequester = remember { FocusRequester() }
    // Captured here because it is read inside the keyboard action lambda, which is not a
    // composable scope.
    val manager = LocalFocusManager.current

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.surface,
                shape = RectangleShape
            )
            .clickable(
                enabled = true,
                onClick = { focusRequester.requestFocus() }
            )
    ) {

        // Only two references are created up front; the error caption gets its reference later,
        // and only when an error resource is present.
        val (
            topBox,
            bottomBlock
        ) = createRefs()

        // A theme that provides a different extra typography type makes the cast yield null, so
        // error() throws during composition.
        val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Text(
            text = data.type.getTypeTitle(),
            style = titleTypography.bodyLarge,
            modifier = Modifier.constrainAs(topBox) {
                // With top and bottom both linked using equal 16dp margins, the title is centred
                // vertically in the row.
                start.linkTo(parent.start, 16.dp)
                top.linkTo(parent.top, 16.dp)
                bottom.linkTo(parent.bottom, 16.dp)
            }
        )

        Box(
            modifier = Modifier.constrainAs(bottomBlock) {
                // The field block starts 16dp after the title's end and ends 16dp before the
                // parent's end. fillToConstraints gives it all the width in between, so a longer
                // title shrinks the field.
                start.linkTo(
                    anchor = topBox.end,
                    margin = 16.dp
                )
                end.linkTo(parent.end, 16.dp)
                top.linkTo(parent.top, 16.dp)
                bottom.linkTo(parent.bottom, 16.dp)
                width = Dimension.fillToConstraints
            }
        ) {
            val fieldTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            BasicTextField(
                value = value,
                onValueChange = {
                    // Input is limited to 50 characters
                    if (it.text.length <= 50) {
                        // An edit is applied only if the result is 50 characters or fewer;
                        // anything longer is dropped whole. For example, pasting 10 characters
                        // into 45 would give 55, so the old value stays and onTextChange is not
                        // called.
                        value = it
                        onTextChange(value.text)
                    }
                },
                textStyle = fieldTypography.subtitleLarge.copy(
                    color = LocalContentColor.current,
                    textAlign = TextAlign.End
                ),
                singleLine = true,
                maxLines = 1,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { manager.clearFocus() }
                ),
                cursorBrush = SolidColor(MaterialTheme.colors.primary),
                decorationBox = { innerTextField ->
                    if (value.text.isEmpty() && data.hintRes != null) {
                        // The hint is drawn in the decoration box before innerTextField, so the
                        // caret and input render over it. It shows only while the text is empty
                        // and hintRes is non-null.
                        MediumContentAlphaProvider {
                            val hintTypography = LocalExtraTypography.current as? WalkExtraTypography
                                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                            AutoSizeText(
                                text = stringResource(id = data.hintRes),
                                style = hintTypography.bodyMedium,
                                textAlign = TextAlign.End,
                                maxLines = 1,
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                    innerTextField.invoke()
                }
            )
        }

        // The error caption is composed only when errorRes is non-null; its reference is created
        // inside this block, so rows without an error never allocate it.
        data.errorRes?.let {
            val errorBlock = createRef()
            val errorTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            val errorColors = LocalExtraColors.current as? WalkExtraColors
                ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Text(
                text = stringResource(id = it),
                style = errorTypography.captionLarge,
                color = errorColors.errorColor,
                modifier = Modifier.constrainAs(errorBlock) {
                    // A vertical bias of 1 pins the caption to the bottom of the space between the
                    // field and the parent, 2dp above the parent's bottom edge.
                    linkTo(
                        top = bottomBlock.bottom,
                        bottom = parent.bottom,
                        bottomMargin = 2.dp,
                        bias = 1f
                    )
                    // A horizontal bias of 1 right-aligns the caption within the span from the
                    // title's start to the field's end, so it lines up with the right-aligned
                    // input.
                    linkTo(
                        start = topBox.start,
                        end = bottomBlock.end,
                        bias = 1f
                    )
                }
            )
        }
    }

}
