/*
 * Shows the edit-account form for a view model and carries out the view model's one-shot
 * reactions. User input in the form becomes EditAccountEvent values passed to handleEvent. The
 * view model answers in two ways: it replaces the state, which redraws the form, or it emits
 * effects, which lead to navigation, toasts or the bottom sheet. One bottom sheet state is shared
 * by both sides: the effect handler opens it, and the content reads its type and closes it.
 * EditAccountScreenContent is stateless, so it can be shown with any state and event callback.
 */
package tech.torravel.walkfit.features.settings.account.ui.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_core.utils.mutableStateSaver
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.fitapps_compose_material2.state.rememberMultiTypeModalBottomSheetState
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.components_compose.GreyThemeBox
import tech.torravel.walkfit.components_compose.TextTopBarAction
import tech.torravel.walkfit.components_compose.WalkShapedButton
import tech.torravel.walkfit.components_compose.WalkTopAppBar
import tech.torravel.walkfit.components_compose.alert.ButtonsOrientations
import tech.torravel.walkfit.components_compose.alert.SimpleAlert
import tech.torravel.walkfit.features.settings.account.di.rememberAccountSettingsNavigator
import tech.torravel.walkfit.features.settings.account.ui.components.SettingEditField
import tech.torravel.walkfit.features.settings.account.ui.edit.model.EditAccountBottomSheetType
import tech.torravel.walkfit.features.settings.account.ui.edit.model.EditAccountEffect
import tech.torravel.walkfit.features.settings.account.ui.edit.model.EditAccountErrorType
import tech.torravel.walkfit.features.settings.account.ui.edit.model.EditAccountEvent
import tech.torravel.walkfit.features.settings.account.ui.edit.model.EditAccountState

/**
 * Connects the view model to the stateless content and handles its effects. The effects collector
 * and the load event are set up once, keyed on Unit, so recomposition does not start them again.
 */
@Composable
fun EditAccountScreen(
    modifier: Modifier = Modifier,
    viewModel: EditAccountViewModel = hiltViewModel(),
) {
    // The no-argument collectAsState overload exists only for StateFlow, so there is always a
    // current value to draw, and each new value triggers recomposition.
    val state by viewModel.state.collectAsState()

    val entryPoint = rememberAccountSettingsNavigator()
    val navHostController = LocalNavController.current
    val context = LocalContext.current
    // The sheet starts with a null content type, which the sheet content renders as empty, so
    // nothing is visible until a ShowBottomSheet effect arrives.
    val bottomSheetState = rememberMultiTypeModalBottomSheetState(null, mutableStateSaver())

    // Collection runs in the composition's coroutine. It stops when the screen leaves composition
    // and starts again with a new collector if the screen comes back.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                EditAccountEffect.OpenChangePasswordScreen -> {
                    // Pushes the change password route onto the current nav controller, so going
                    // back returns to this screen.
                    AppNavRoute.Settings.Account.ChangePassword.route.navigate(navHostController)
                }
                EditAccountEffect.ShowDeleteUserDataDialog -> entryPoint.navigateBack()
                EditAccountEffect.ShowDeleteDataWarning -> entryPoint.navigateToHome()
                EditAccountEffect.ShowEmailUpdateSuccessToast -> {
                    ToastUtils.showSuccessToast(context, R.string.edit_account_email_changed)
                }

                is EditAccountEffect.ShowErrorToast -> {
                    // This when is an expression, so it must cover every error type. Adding an
                    // error type will not compile until it gets a message here, for example
                    // NetworkError shows the no-internet text.
                    val errorMessageResId = when (effect.type) {
                        EditAccountErrorType.UnknownError -> R.string.error_something_wrong
                        EditAccountErrorType.EmailAlreadyUsedError -> R.string.edit_account_email_already_use
                        EditAccountErrorType.NetworkError -> R.string.error_no_internet
                    }
                    ToastUtils.showErrorToast(context, errorMessageResId)
                }

                is EditAccountEffect.ShowBottomSheet -> {
                    // Stores the requested type and opens the sheet. The sheetContent branch below
                    // is chosen by that type.
                    bottomSheetState.show(effect.type)
                }
            }
        }
    }

    // Reports the screen load to the view model once the screen enters composition.
    SideKeyEffect(Unit) {
        viewModel.handleEvent(EditAccountEvent.ScreenLoaded)
    }

    // The method reference is the only path from the UI back to the view model; every click and
    // text change goes through handleEvent.
    EditAccountScreenContent(
        state = state,
        bottomSheetState = bottomSheetState,
        onEvent = viewModel::handleEvent,
        modifier = modifier,
    )
}

/**
 * Draws the screen only from its arguments. The form appears only for the Data state. In any other
 * state, only the top bar is shown, with a save action that has a null button state.
 */
@Composable
fun EditAccountScreenContent(
    state: EditAccountState,
    bottomSheetState: MultiTypeModalBottomSheetState,
    onEvent: (EditAccountEvent) -> Unit,
    modifier: Modifier,
) {
    GreyThemeBox(modifier = modifier) {
        // The whole screen is the layout's main content, so the sheet slides up over the form and
        // the top bar.
        ModalBottomSheetLayout(
            sheetState = bottomSheetState.sheetState,
            sheetShape = MaterialTheme.shapes.medium.copy(
                bottomStart = ZeroCornerSize,
                bottomEnd = ZeroCornerSize,
            ),
            sheetContent = {
                when (bottomSheetState.contentType as EditAccountBottomSheetType?) {
                    // Cancel only closes the sheet and sends nothing, so the view model sees the
                    // log out only if the user confirms.
                    EditAccountBottomSheetType.LogOutConfirmation -> {
                        SimpleAlert(
                            title = stringResource(R.string.edit_account_log_out_title),
                            subTitle = stringResource(R.string.edit_account_log_out_message),
                            firstButtonText = stringResource(R.string.edit_account_log_out_confirm),
                            orientations = ButtonsOrientations.Horizontal,
                            secondButtonText = stringResource(R.string.action_cancel),
                            onSecondButtonClick = { bottomSheetState.hide() },
                            onFirstButtonClick = {
                                bottomSheetState.hide()
                                onEvent(EditAccountEvent.LogoutConfirmClick)
                            },
                        )
                    }

                    // A null type draws nothing. This covers the first show before any effect has
                    // set a type.
                    null -> Unit
                }
            },
        ) {
            // The save action gets a null button state whenever the state is not Data. Taps go
            // through debounceAction before SaveClick is sent.
            Scaffold(
                topBar = {
                    WalkTopAppBar(
                        text = stringResource(R.string.edit_account_title),
                        actions = {
                            val buttonState = (state as? EditAccountState.Data)?.saveButton
                            val onSaveClick = debounceAction { onEvent(EditAccountEvent.SaveClick) }
                            TextTopBarAction(
                                text = stringResource(R.string.save),
                                onClick = onSaveClick,
                                state = buttonState,
                            )
                        },
                    )
                },
            ) { contentPadding ->
                if (state is EditAccountState.Data) {
                    // The modifiers apply in order. The 12dp top gap sits outside the scaffold's
                    // content padding, which keeps the fields clear of the top bar.
                    Column(modifier = Modifier.padding(top = 12.dp).padding(contentPadding)) {
                        // This can be null when no software keyboard controller is available. The
                        // onDone action then does nothing.
                        val keyboardController = LocalSoftwareKeyboardController.current

                        // The field is fully controlled. It shows state.email.value, and each
                        // keystroke becomes EmailChange, so typed text appears only after the view
                        // model puts it back into the state.
                        SettingEditField(
                            title = stringResource(R.string.edit_account_email),
                            value = state.email.value,
                            supportingText = if (state.email.showError) {
                                // Whether the invalid-email hint shows is decided only by the
                                // state's showError flag, not by anything checked in this
                                // function.
                                stringResource(R.string.edit_account_email_invalid)
                            } else {
                                null
                            },
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Email,
                                imeAction = ImeAction.Done,
                            ),
                            placeholder = stringResource(R.string.edit_account_email_hint),
                            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                            onValueChange = { onEvent(EditAccountEvent.EmailChange(it)) },
                        )

                        // Read-only masked field; a click opens the change password screen
                        SettingEditField(
                            modifier = Modifier
                                .padding(top = 1.dp)
                                .clickable { onEvent(EditAccountEvent.PasswordClick) },
                            title = stringResource(R.string.edit_account_password),
                            visualTransformation = PasswordVisualTransformation(),
                            onValueChange = {},
                            value = "******",
                            isReadOnly = true,
                            isEnabled = false,
                        )

                        // Log out opens no dialog itself. It only sends LogoutClick, and the
                        // confirmation appears when the view model replies with ShowBottomSheet.
                        WalkShapedButton(
                            stringResource(R.string.edit_account_log_out),
                            { onEvent(EditAccountEvent.LogoutClick) },
                            Modifier
                                .padding(horizontal = 16.dp)
                                .padding(top = 24.dp)
                                .fillMaxWidth(),
                        )

                        // Delete account only sends DeleteAccountClick. Any follow-up comes back
                        // as an effect from the view model.
                        WalkShapedButton(
                            stringResource(R.string.edit_account_delete_account),
                            { onEvent(EditAccountEvent.DeleteAccountClick) },
                            Modifier
                                .padding(horizontal = 16.dp)
                                .padding(top = 16.dp)
                                .fillMaxWidth(),
                        )
                    }
                }
            }
        }
    }
}
