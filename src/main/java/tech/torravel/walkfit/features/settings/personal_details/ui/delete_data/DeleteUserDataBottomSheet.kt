/*
 * Shows a form for requesting deletion of the user's personal data by entering an email address,
 * and turns the user's input and the view model's output into screen updates. DeleteUserDataScreen
 * connects the view model's state and effects to the UI. DeleteUserDataScreenContent only draws
 * the current state and reports input as DeleteUserDataEvent values. Typed text goes out as
 * EmailChanged and comes back as the new state.email. Cancel and Delete go out as events, and the
 * view model replies with NavigateUp or ShowErrorMessage effects, which the screen carries out.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.delete_data

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data.model.DeleteUserDataEffect
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data.model.DeleteUserDataEvent
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data.model.DeleteUserDataState

/**
 * Injectable host for the screen. It passes in the navigation controller it gets from
 * rememberNavControllerState, so NavigateUp effects act on that controller instead of the
 * LocalNavController default.
 */
@AndroidEntryPoint
class DeleteUserDataBottomSheet : Hilt_DeleteUserDataBottomSheet() {
    @Composable
    override fun Content() {
        DeleteUserDataScreen(controller = rememberNavControllerState().value)
    }

}

/**
 * Wires the view model to the UI: it collects state for drawing and effects for one-off actions.
 * Parameters are defaulted so the host only needs to supply the controller.
 */
@Composable
internal fun DeleteUserDataScreen(
    modifier: Modifier = Modifier,
    model: DeleteUserDataViewModel = hiltViewModel(),
    controller: NavController = LocalNavController.current
) {
    // Each new state value recomposes the content below, and the content receives the whole state
    // object.
    val state: DeleteUserDataState by model.state.collectAsState()
    val context = LocalContext.current

    // Keyed on Unit, so effects are collected once for as long as this composable stays in the
    // composition, rather than restarting on every recomposition.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                DeleteUserDataEffect.NavigateUp -> controller.navigateUp()
                DeleteUserDataEffect.ShowErrorMessage -> {
                    // Any failed deletion shows the same generic error toast, with no detail from
                    // the failure.
                    ToastUtils.show(context, R.string.try_error_message)
                }
            }
        }
    }
    // Passes handleEvent as a function reference so the content stays stateless and can be driven
    // by any state and event sink.
    DeleteUserDataScreenContent(
        modifier = modifier,
        state = state,
        onEvent = model::handleEvent
    )
}

/**
 * Draws one DeleteUserDataState and reports user actions only through onEvent. It keeps no state
 * of its own apart from scroll and animation.
 */
@Composable
internal fun DeleteUserDataScreenContent(
    state: DeleteUserDataState,
    onEvent: (DeleteUserDataEvent) -> Unit,
    modifier: Modifier
) {
    // systemBarsPadding and imePadding keep the sheet clear of the system bars and lift it above
    // the on-screen keyboard. The shape rounds only the top corners and leaves the bottom edge
    // square.
    WhiteThemeSurface(
        modifier = modifier.systemBarsPadding().imePadding(),
        shape = { MaterialTheme.shapes.medium.copy(bottomStart = ZeroCornerSize, bottomEnd = ZeroCornerSize) }
    ) {
        when (state) {
            is DeleteUserDataState.Data -> {
                Column {
                    // Each theme lookup throws IllegalStateException if the surrounding theme does
                    // not provide the Walk-specific typography, colors or shapes, instead of
                    // falling back to defaults.
                    val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    Text(
                        text = stringResource(R.string.delete_data_title),
                        modifier = Modifier
                            .padding(top = 32.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = titleTypography.titleMedium
                    )
                    // Only the part below the title scrolls, so the title stays in place on short
                    // screens or when the keyboard takes up space.
                    Column(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .verticalScroll(rememberScrollState())
                    ) {
                        MediumContentAlphaProvider {
                            val descriptionTypography = LocalExtraTypography.current as? WalkExtraTypography
                                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                            Text(
                                text = stringResource(
                                    if (state.email.isNotEmpty()) {
                                        R.string.delete_data_description_with_email
                                    } else {
                                        R.string.delete_data_description
                                    }
                                ),
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth(),
                                textAlign = TextAlign.Center,
                                style = descriptionTypography.bodyMedium
                            )
                        }
                        val extraColors = LocalExtraColors.current as? WalkExtraColors
                            ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                        val extraShapes = LocalExtraShapes.current as? WalkExtraShapes
                            ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                        // Modifier order matters here. The first paddings place the box 16dp from
                        // the sides and the title block, the border is drawn around that area, and
                        // the last padding insets the icon and field 16dp inside the border.
                        Row(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .padding(horizontal = 16.dp)
                                .border(1.dp, extraColors.border, extraShapes.tiny)
                                .padding(16.dp)
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_email),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = Color.Unspecified
                            )
                            val fieldTypography = LocalExtraTypography.current as? WalkExtraTypography
                                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                            // The field always shows state.email, so each keystroke goes out as
                            // EmailChanged and appears only after the view model writes it back
                            // into state.
                            BasicTextField(
                                value = state.email,
                                onValueChange = { onEvent(DeleteUserDataEvent.EmailChanged(it)) },
                                modifier = Modifier
                                    .padding(start = 16.dp)
                                    .weight(1f),
                                textStyle = fieldTypography.bodyLarge,
                                keyboardOptions = KeyboardOptions(
                                    capitalization = KeyboardCapitalization.None,
                                    keyboardType = KeyboardType.Email,
                                    imeAction = ImeAction.Done
                                ),
                                singleLine = true,
                                maxLines = 1,
                                cursorBrush = SolidColor(MaterialTheme.colors.onSurface),
                                decorationBox = { innerTextField ->
                                    // Placeholder is shown while the field is blank
                                    if (state.email.isBlank()) {
                                        val placeholderTypography = LocalExtraTypography.current as? WalkExtraTypography
                                            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                                        val placeholderColors = LocalExtraColors.current as? WalkExtraColors
                                            ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                                        Text(
                                            text = stringResource(R.string.auth_email_field),
                                            modifier = Modifier,
                                            color = placeholderColors.placeholder,
                                            style = placeholderTypography.bodyLarge
                                        )
                                    }
                                    innerTextField()
                                }
                            )
                        }
                        // The error shows only for a non-blank invalid email. For example, "" or "
                        // " shows nothing, "a@b" shows the error, and a valid address hides it
                        // again with an animated transition.
                        AnimatedContent(
                            targetState = !state.isEmailValid && state.email.isNotBlank(),
                            label = "Error message animation"
                        ) { isErrorVisible ->
                            if (isErrorVisible) {
                                Text(
                                    text = stringResource(R.string.delete_data_email_error),
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    color = MaterialTheme.colors.error
                                )
                            }
                        }
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(top = 16.dp, bottom = 32.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            InnerWalkButton(
                                text = stringResource(R.string.action_cancel),
                                onClick = rememberDebounceAction({ onEvent(DeleteUserDataEvent.CancelClick) }),
                                modifier = Modifier.weight(1f),
                                colors = WalkButtonColors.secondary()
                            )
                            val deleteButtonState = if (state.inProgress) {
                                ButtonState.Progress
                            } else if (!state.isEmailValid) {
                                ButtonState.Disabled
                            } else {
                                ButtonState.Enabled
                            }
                            InnerWalkButton(
                                text = stringResource(R.string.action_delete),
                                onClick = rememberDebounceAction({ onEvent(DeleteUserDataEvent.DeleteClick) }),
                                modifier = Modifier.weight(1f),
                                state = deleteButtonState
                            )
                        }
                    }
                }
            }

            // Nothing is drawn until the first Data state arrives, which needs a non-null user
            // from the view model.
            DeleteUserDataState.Initial -> Unit
        }
    }
}
