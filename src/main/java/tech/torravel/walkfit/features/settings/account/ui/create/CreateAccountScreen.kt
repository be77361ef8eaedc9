/*
 * Renders the account-creation form and connects it to CreateAccountViewModel. CreateAccountScreen
 * collects the model's state into Compose state. In a separate coroutine it collects the model's
 * one-shot effects and turns them into navigation and toasts. User input flows back only as
 * CreateAccountEvent values passed to handleEvent. CreateAccountScreenContent takes plain state
 * and a callback: it draws the email field, the password field while the state marks it visible,
 * and the create button, but only once the state is CreateAccountState.Data.
 */
package tech.torravel.walkfit.features.settings.account.ui.create

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.WalkTopAppBar
import tech.torravel.walkfit.components_compose.greyScaffold
import tech.torravel.walkfit.features.settings.account.ui.components.SettingEditField
import tech.torravel.walkfit.features.settings.account.ui.create.model.CreateAccountEffect
import tech.torravel.walkfit.features.settings.account.ui.create.model.CreateAccountErrorType
import tech.torravel.walkfit.features.settings.account.ui.create.model.CreateAccountEvent
import tech.torravel.walkfit.features.settings.account.ui.create.model.CreateAccountState

/**
 * A top-level composable lambda, created once when the file's values are initialised rather than
 * on each call; it draws the top bar with the title_create_account string.
 */
internal val CreateAccountTopBarLambda: @Composable() () -> Unit = @Composable { WalkTopAppBar(text = stringResource(R.string.title_create_account)) }

/**
 * The model defaults to a Hilt-provided view model, and a caller may pass its own instance
 * instead.
 */
@Composable
internal fun CreateAccountScreen(
    modifier: Modifier = Modifier,
    model: CreateAccountViewModel = hiltViewModel()
) {
    // No initial value is passed, so model.state supplies its own current value for the first
    // frame, and every later emission recomposes the screen.
    val state by model.state.collectAsState()
    val router = LocalNavController.current
    val context = LocalContext.current

    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves composition.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                CreateAccountEffect.OpenEditAccountScreen -> {
                    // Opens the edit screen and pops the current destination, this form,
                    // inclusively. Back then does not return to the form. If currentDestination is
                    // null, the navigation happens without popping anything.
                    AppNavRoute.Settings.Account.Edit.route.navigate(router) {
                        router.currentDestination?.id?.let { popUpTo(it) { inclusive = true } }
                    }
                }

                is CreateAccountEffect.ShowErrorToast -> {
                    // Used as an expression, this when must cover every error type, so a new
                    // CreateAccountErrorType will not compile until it is mapped to a message
                    // here.
                    val resId = when (effect.type) {
                        CreateAccountErrorType.NetworkError -> R.string.setting_account_error_message
                        CreateAccountErrorType.InvalidCredentialsError -> R.string.setting_account_email_invalid_error
                        CreateAccountErrorType.EmailAlreadyUsedError -> R.string.setting_account_email_taken_error
                    }
                    ToastUtils.showError(context, resId)
                }

                CreateAccountEffect.ShowSuccessToast -> ToastUtils.showSuccess(context, R.string.setting_account_created)
            }
        }
    }

    // ScreenLoaded is the only event the screen sends on its own rather than in response to user
    // input.
    SideKeyEffect(Unit) {
        model.handleEvent(CreateAccountEvent.ScreenLoaded)
    }

    // Passing model::handleEvent keeps the view model out of the content composable.
    CreateAccountScreenContent(
        state = state,
        onEvent = model::handleEvent,
        modifier = modifier
    )
}

@Composable
internal fun CreateAccountScreenContent(
    state: CreateAccountState,
    onEvent: (CreateAccountEvent) -> Unit,
    modifier: Modifier
) {
    greyScaffold(
        modifier = modifier,
        topBar = { WalkTopAppBar(text = stringResource(R.string.setting_account_create_title)) }
    ) {
        // Any other state draws only the scaffold and its top bar, with an empty body.
        if (state is CreateAccountState.Data) {
            Column(
                modifier = Modifier.padding(top = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Remembered so the same requester survives recomposition. It is attached to the
                // password field below, and the email field's Next action uses it to move focus
                // there.
                val emailFieldFocus = remember { FocusRequester() }
                val keyboardController = LocalSoftwareKeyboardController.current

                // While state.email.showError is true, the field shows the wrong-email text and
                // its IME key becomes Done, which only hides the keyboard. Otherwise Next moves
                // focus to the password field. Each keystroke is sent as EmailChange, so the text
                // shown comes back through the state.
                SettingEditField(
                    value = state.email.value,
                    title = stringResource(R.string.setting_account_email_label),
                    placeholder = stringResource(R.string.setting_account_edit_field_placeholder),
                    supportingText = if (state.email.showError) {
                        stringResource(R.string.setting_account_wrong_email_error)
                    } else {
                        null
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = if (state.email.showError) ImeAction.Done else ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { keyboardController?.hide() },
                        onNext = { emailFieldFocus.requestFocus() }
                    ),
                    onValueChange = { onEvent(CreateAccountEvent.EmailChange(it)) }
                )

                // The password field animates in and out as state.password.isVisible changes.
                // After the exit animation finishes, its content leaves composition.
                AnimatedVisibility(
                    visible = state.password.isVisible,
                ) {
                    // PasswordVisualTransformation masks the characters on screen only.
                    // PasswordChange still carries the raw text to the model.
                    SettingEditField(
                        modifier = Modifier.padding(top = 1.dp),
                        value = state.password.value,
                        title = stringResource(R.string.setting_account_edit_password_label),
                        placeholder = stringResource(R.string.setting_account_edit_field_placeholder),
                        focusRequester = emailFieldFocus,
                        onValueChange = { onEvent(CreateAccountEvent.PasswordChange(it)) },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = { keyboardController?.hide() }
                        ),
                        supportingText = if (state.password.showError) {
                            stringResource(R.string.setting_account_wrong_password_error)
                        } else {
                            null
                        },
                        visualTransformation = PasswordVisualTransformation()
                    )
                }
                // Weight 1 takes the Column's leftover height, which pushes the button to the
                // bottom.
                Spacer(modifier = Modifier.weight(1f))

                // Modifiers apply outside-in. The fixed 16 dp margins come first. Then
                // navigationBarsPadding and imePadding lift the button above the system navigation
                // bar and, while it is open, the keyboard.
                val buttonModifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
                    .navigationBarsPadding()
                    .imePadding()
                    .fillMaxWidth()

                // Clicks pass through debounceAction before CreateAccountClick is sent. The
                // button's state comes straight from state.createAccountButton.
                WalkButton(
                    text = stringResource(R.string.setting_account_create_button),
                    modifier = buttonModifier,
                    onClick = debounceAction { onEvent(CreateAccountEvent.CreateAccountClick) },
                    state = state.createAccountButton
                )
            }
        }
    }
}
