/*
 * Shows a change-password form with three password fields, a save action in the top bar and a
 * reset-password button, plus a confirmation bottom sheet for the reset. ChangePasswordScreen
 * reads state from ChangePasswordViewModel and turns its one-off effects into navigation, toasts
 * and sheet changes. ChangePasswordScreenContent only renders that state and reports each user
 * action back as a ChangePasswordEvent. PasswordField maps one ChangePasswordState.Password onto a
 * PasswordEditField. In the reset flow, a ShowBottomSheet effect opens the confirmation sheet, its
 * send button hides the sheet and sends ResetPasswordConfirmClick, and an OpenCheckMailScreen
 * effect hides the sheet before showing the message for the email.
 */
package tech.torravel.walkfit.features.settings.account.ui.change_password

import tech.torravel.walkfit.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_core.utils.mutableStateSaver
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.fitapps_compose_material2.state.rememberMultiTypeModalBottomSheetState
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.walkfit.components_compose.GreyThemeBox
import tech.torravel.walkfit.components_compose.TextTopBarAction
import tech.torravel.walkfit.components_compose.WalkShapedButton
import tech.torravel.walkfit.components_compose.WalkTopAppBar
import tech.torravel.walkfit.components_compose.alert.ButtonsOrientations
import tech.torravel.walkfit.components_compose.alert.SimpleAlert
import tech.torravel.walkfit.features.settings.account.di.rememberAccountSettingsNavigator
import tech.torravel.walkfit.features.settings.account.ui.change_password.model.ChangePasswordBottomSheetType
import tech.torravel.walkfit.features.settings.account.ui.change_password.model.ChangePasswordEffect
import tech.torravel.walkfit.features.settings.account.ui.change_password.model.ChangePasswordErrorType
import tech.torravel.walkfit.features.settings.account.ui.change_password.model.ChangePasswordEvent
import tech.torravel.walkfit.features.settings.account.ui.change_password.model.ChangePasswordState
import tech.torravel.walkfit.features.settings.account.ui.components.PasswordEditField

/**
 * Connects the view model to the content. State is collected for rendering, and effects are
 * collected for actions that need the context, the nav controller, the sheet state or the
 * navigator.
 */
@Composable
internal fun ChangePasswordScreen(modifier: Modifier = Modifier, model: ChangePasswordViewModel = hiltViewModel()) {
    // Recomposes the content whenever the model publishes a new state.
    val state by model.state.collectAsState()
    val context = LocalContext.current
    val navController = LocalNavController.current
    // Starts with no content type, so the sheet draws nothing until a ShowBottomSheet effect sets
    // one.
    val sheetsState = rememberMultiTypeModalBottomSheetState(null, mutableStateSaver())
    val navigator = rememberAccountSettingsNavigator()

    // Keyed on Unit, so effect collection starts once when the screen enters composition and is
    // not restarted by recomposition. It is cancelled when the screen leaves composition, so
    // effects emitted after that are not handled here.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                ChangePasswordEffect.Close -> navController.navigateUp()

                ChangePasswordEffect.ShowSuccessToast -> {
                    ToastUtils.showSuccess(context, R.string.change_password_toast_success)
                }

                is ChangePasswordEffect.ShowErrorToast -> {
                    // The when is used as an expression, so it must cover every
                    // ChangePasswordErrorType. Adding a new error type needs a new branch here
                    // that picks its string resource.
                    val messageResId = when (effect.type) {
                        ChangePasswordErrorType.UnknownChangePasswordError -> {
                            R.string.change_password_toast_error_change_unknow_error
                        }

                        ChangePasswordErrorType.UnknownResetPasswordError -> {
                            R.string.reset_password_toast_error_unknow_error
                        }

                        ChangePasswordErrorType.IncorrectCurrentPasswordError -> {
                            R.string.change_password_toast_error_incorrect_old_password
                        }

                        ChangePasswordErrorType.NewPasswordsDoesntMuchError -> {
                            R.string.change_password_toast_error_new_password_dont_match
                        }

                        ChangePasswordErrorType.NetworkError -> {
                            R.string.error_pass_retype
                        }
                    }
                    ToastUtils.showError(context, messageResId)
                }

                is ChangePasswordEffect.ShowBottomSheet -> sheetsState.show(effect.type, null)

                is ChangePasswordEffect.OpenCheckMailScreen -> {
                    // The check mail screen is opened once the sheet has been hidden
                    sheetsState.hide {
                        navigator.showMessage(effect.email)
                    }
                }
            }
        }
    }

    // Reports the screen load to the model once the screen enters composition.
    SideKeyEffect(Unit) {
        model.handleEvent(ChangePasswordEvent.ScreenLoaded)
    }
    // The content gets the plain state and handleEvent as a callback, so it never touches the view
    // model directly.
    ChangePasswordScreenContent(
        state = state,
        sheetsState = sheetsState,
        onEvent = model::handleEvent,
        modifier = modifier
    )
}

/**
 * Renders a modal bottom sheet layout around a scaffold. The sheet's content is chosen from
 * sheetsState.contentType, and all input leaves through onEvent.
 */
@Composable
internal fun ChangePasswordScreenContent(
    state: ChangePasswordState,
    sheetsState: MultiTypeModalBottomSheetState,
    onEvent: (ChangePasswordEvent) -> Unit,
    modifier: Modifier,
) {
    GreyThemeBox(
        modifier = modifier.statusBarsPadding()
    ) {
        // The sheet uses the theme's medium shape with the bottom corners set to zero, so only its
        // top edge is rounded.
        ModalBottomSheetLayout(
            sheetContent = {
                when (sheetsState.contentType as ChangePasswordBottomSheetType?) {
                    // The cast above assumes that only ChangePasswordBottomSheetType values or
                    // null are ever set on this sheet state, because any other type would throw a
                    // ClassCastException. Send hides the sheet before sending
                    // ResetPasswordConfirmClick, while Close only hides it.
                    ChangePasswordBottomSheetType.ResetPasswordConfirmation -> {
                        SimpleAlert(
                            title = stringResource(R.string.reset_password_popup_title),
                            subTitle = stringResource(R.string.reset_password_popup_body),
                            firstButtonText = stringResource(R.string.reset_password_popup_action_send),
                            secondButtonText = stringResource(R.string.common_close),
                            orientations = ButtonsOrientations.Horizontal,
                            onSecondButtonClick = { sheetsState.hide() },
                            onFirstButtonClick = {
                                sheetsState.hide()
                                onEvent(ChangePasswordEvent.ResetPasswordConfirmClick)
                            }
                        )
                    }

                    // With no content type the sheet has nothing to draw.
                    null -> Unit
                }
            },
            sheetState = sheetsState.sheetState,
            sheetShape = MaterialTheme.shapes.medium.copy(
                bottomStart = ZeroCornerSize,
                bottomEnd = ZeroCornerSize
            ),
        ) {
            // Save is a top bar action whose look follows state.saveButton. Its click is wrapped
            // in debounceAction before it sends SaveClick.
            Scaffold(
                topBar = {
                    WalkTopAppBar(
                        text = stringResource(R.string.change_password_title),
                        actions = {
                            TextTopBarAction(
                                text = stringResource(R.string.universal_save),
                                onClick = debounceAction { onEvent(ChangePasswordEvent.SaveClick) },
                                state = state.saveButton
                            )
                        }
                    )
                },
            ) { contentPadding ->
                Column(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .padding(contentPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The focus requesters are remembered so that each keeps the same instance
                    // across recompositions. That instance is both attached to its field and
                    // called by the previous field's Next action.
                    val keyboardController = LocalSoftwareKeyboardController.current
                    val newPasswordFocusRequester = remember { FocusRequester() }
                    val confirmPasswordFocusRequester = remember { FocusRequester() }

                    // The three fields are stacked with a 1 dp gap between them.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(1.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Next on the current password moves focus to the new password field, Next
                        // there moves it to the confirmation field, and Done on the last field
                        // hides the soft keyboard. This first field uses PasswordField's own
                        // default requester, which nothing else refers to.
                        PasswordField(
                            password = state.currentPassword,
                            onValueChange = { value ->
                                onEvent(ChangePasswordEvent.CurrentPasswordChange(value))
                            },
                            onVisibilityClick = { onEvent(ChangePasswordEvent.CurrentPasswordVisibilityClick) },
                            imeAction = ImeAction.Next,
                            placeholder = stringResource(R.string.change_password_old_password_hint),
                            keyboardActions = KeyboardActions(
                                onNext = remember<KeyboardActionScope.() -> Unit> {
                                    { newPasswordFocusRequester.requestFocus() }
                                }
                            )
                        )

                        PasswordField(
                            password = state.newPassword,
                            onValueChange = { value ->
                                onEvent(ChangePasswordEvent.NewPasswordChange(value))
                            },
                            onVisibilityClick = { onEvent(ChangePasswordEvent.NewPasswordVisibilityClick) },
                            imeAction = ImeAction.Next,
                            placeholder = stringResource(R.string.change_password_new_password_confirmation_hint),
                            focusRequester = newPasswordFocusRequester,
                            keyboardActions = KeyboardActions(
                                onNext = remember<KeyboardActionScope.() -> Unit> {
                                    { confirmPasswordFocusRequester.requestFocus() }
                                }
                            )
                        )

                        // The Done lambda is remembered with keyboardController as its key, so it
                        // is rebuilt if the controller changes. The controller can be null, and in
                        // that case Done does nothing.
                        PasswordField(
                            password = state.newConfirmPassword,
                            onValueChange = { value ->
                                onEvent(ChangePasswordEvent.NewConfirmPasswordChange(value))
                            },
                            onVisibilityClick = { onEvent(ChangePasswordEvent.NewConfirmPasswordVisibilityClick) },
                            imeAction = ImeAction.Done,
                            placeholder = stringResource(R.string.change_password_new_password_hint),
                            focusRequester = confirmPasswordFocusRequester,
                            keyboardActions = KeyboardActions(
                                onDone = remember<KeyboardActionScope.() -> Unit>(keyboardController) {
                                    { keyboardController?.hide() }
                                }
                            )
                        )
                    }

                    // Sends ResetPasswordClick through debounceAction, and its appearance follows
                    // state.resetButton.
                    WalkShapedButton(
                        text = stringResource(R.string.change_password_button_reset_password),
                        onClick = debounceAction { onEvent(ChangePasswordEvent.ResetPasswordClick) },
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 24.dp)
                            .fillMaxWidth(),
                        state = state.resetButton
                    )
                }
            }
        }
    }
}

/**
 * Adapts a ChangePasswordState.Password to PasswordEditField. The value, the visibility and
 * whether the toggle is shown all come from the state object, and the keyboard is always a
 * password keyboard with the caller's IME action.
 */
@Composable
internal fun PasswordField(
    password: ChangePasswordState.Password,
    onValueChange: (String) -> Unit,
    onVisibilityClick: () -> Unit,
    imeAction: ImeAction,
    placeholder: String,
    modifier: Modifier = Modifier,
    keyboardActions: KeyboardActions,
    focusRequester: FocusRequester = remember { FocusRequester() },
) {
    // The label appears only while password.showError is true and is null otherwise. The
    // placeholder text is passed as supportingText.
    PasswordEditField(
        value = password.value,
        onValueChange = onValueChange,
        isPasswordVisible = password.isVisible,
        showVisibilityToggle = password.showVisibilityButton,
        onVisibilityClick = onVisibilityClick,
        supportingText = placeholder,
        modifier = modifier,
        focusRequester = focusRequester,
        label = if (password.showError) stringResource(R.string.auth_email_error) else null,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = imeAction
        ),
        keyboardActions = keyboardActions,
    )
}
