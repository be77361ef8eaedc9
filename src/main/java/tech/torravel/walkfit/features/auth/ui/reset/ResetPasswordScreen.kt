/*
 * Builds the password-reset screen, where the user types an email and asks for a reset, in two
 * layers. ResetPasswordScreen wires the view model: it feeds state into the UI, collects one-shot
 * effects for error display and navigation, and reports the first load. ResetPasswordScreenContent
 * draws purely from a ResetPasswordUiState and sends every user action back as a
 * ResetPasswordUiEvent through one callback. Data therefore flows in a loop: event to the view
 * model, new state back to the content, and occasionally an effect back to the outer screen.
 */
package tech.torravel.walkfit.features.auth.ui.reset

import tech.torravel.walkfit.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.components_compose.AppOutlineTextField
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.TopAppBar
import tech.torravel.walkfit.components_compose.WalkIconButtonResource
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.whiteScaffold
import tech.torravel.walkfit.core_android.extensions.showError
import tech.torravel.walkfit.features.auth.ui.reset.model.ResetPasswordUiEffect
import tech.torravel.walkfit.features.auth.ui.reset.model.ResetPasswordUiEvent
import tech.torravel.walkfit.features.auth.ui.reset.model.ResetPasswordUiState

/**
 * Outer screen that owns the view model link; all rendering is delegated to
 * ResetPasswordScreenContent.
 */
@Composable
fun ResetPasswordScreen(
    viewModel: ResetPasswordViewModel,
    modifier: Modifier = Modifier
) {
    // collectAsState is called with no initial value, so state is a StateFlow; each new emission
    // recomposes the content with the latest value.
    val uiState by viewModel.state.collectAsState()

    val navController = LocalNavController.current

    val context = LocalContext.current

    // Keyed on Unit, so the collector starts once and runs for as long as the screen stays
    // composed; it is cancelled when the screen leaves composition. Effects emitted while it is
    // not collecting are not seen here.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is ResetPasswordUiEffect.ShowErrorToast -> {
                    // Uses the context captured from composition to show the error.
                    effect.error.showError(context)
                }
                is ResetPasswordUiEffect.OpenCheckMailScreen -> {
                    // Opens the check-mail screen with the email from the effect and the fixed
                    // screen name "ob_check_mail".
                    AppNavRoute.Auth.CheckTempPasswordMail.route.navigateWithArgs(
                        navController = navController,
                        args = AppNavRoute.Auth.CheckTempPasswordMail.Args(
                            email = effect.email,
                            screenName = "ob_check_mail",
                        ),
                    ) {
                        // Pops up to and including the current destination, which is this reset
                        // screen while the effect is handled. Back from the check-mail screen then
                        // skips it. If there is no current destination id, nothing is popped.
                        navController.currentDestination?.id?.let { popUpTo(it) { inclusive = true } }
                    }
                }
            }
        }
    }

    // Keyed on Unit, so it runs once when the screen first composes, telling the view model the
    // screen has loaded.
    SideKeyEffect(Unit) { viewModel.handleEvent(ResetPasswordUiEvent.ScreenLoaded) }

    // The content gets only state and viewModel::handleEvent, so it never touches the view model
    // directly.
    ResetPasswordScreenContent(
        uiState = uiState,
        onEvent = viewModel::handleEvent,
        modifier = modifier,
    )
}

/**
 * Stateless layout. Text, visibility, error flag and button state all come from uiState, and every
 * input becomes an onEvent call.
 */
@Composable
fun ResetPasswordScreenContent(
    uiState: ResetPasswordUiState,
    onEvent: (ResetPasswordUiEvent) -> Unit,
    modifier: Modifier,
) {
    // The top bar's back arrow calls navigateUp on the nav controller read from LocalNavController
    // inside the bar.
    whiteScaffold(
        modifier = modifier,
        topBar = {
            val navController = LocalNavController.current
            TopAppBar(onBackClick = { navController.navigateUp() })
        }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Together with the matching spacer further down, this splits the free height equally.
            // The title, hint, field and message therefore sit centred in the space above the
            // button.
            Spacer(modifier = Modifier.weight(1F))
            // The theme must provide a WalkExtraTypography. Any other or missing extra typography
            // throws here, so the screen cannot render without it.
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = stringResource(R.string.recover_enter_email),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = extraTypography.titleLarge,
            )
            // The hint text is drawn inside MediumContentAlphaProvider rather than at full content
            // alpha.
            MediumContentAlphaProvider {
                // Repeats the same typography lookup inside the provider and throws in the same
                // way if it is missing.
                val hintTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    text = stringResource(R.string.recover_enter_email_hint),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = hintTypography.bodyMDefault,
                )
            }
            // May be null. The Done action below only hides the keyboard through a safe call and
            // does not submit the form.
            val keyboardController = LocalSoftwareKeyboardController.current
            // The field only shows uiState.email. Each keystroke goes to the view model as
            // EmailChange, so typed text appears only once the state reflects it.
            AppOutlineTextField(
                placeholder = stringResource(R.string.auth_email_hint),
                value = uiState.email,
                onValueChange = { onEvent(ResetPasswordUiEvent.EmailChange(it)) },
                disabled = false,
                leadingIcon = painterResource(R.drawable.ic_message),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 20.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                trailingIcon = {
                    AnimatedVisibility(
                        visible = uiState.showEraseEmailButton,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // Clearing sends EmailChange with an empty string, so it takes the same
                        // path as typing. Whether the button shows at all is decided by
                        // showEraseEmailButton in the state.
                        WalkIconButtonResource(
                            onClick = { onEvent(ResetPasswordUiEvent.EmailChange("")) },
                            iconRes = R.drawable.ic_clear,
                        )
                    }
                }
            )
            // Switches on the boolean showError. false shows the email hint text and true shows
            // the valid-email message with isError set. animateContentSize smooths any height
            // change between the two.
            Crossfade(
                targetState = uiState.showError,
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize(),
                label = "email error type",
            ) { error ->
                ErrorMessageTextView(
                    text = if (error) {
                        stringResource(R.string.input_valid_email)
                    } else {
                        stringResource(R.string.auth_email_hint)
                    },
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp)
                        .padding(bottom = 24.dp)
                        .fillMaxWidth(),
                    isError = error,
                )
            }
            // Pushes the button to the bottom and balances the spacer above.
            Spacer(modifier = Modifier.weight(1F))
            // The button's look and enablement come from uiState.resetPasswordButton. imePadding
            // lifts it above the soft keyboard, and navigationBarsPadding keeps it clear of the
            // system navigation bar.
            InnerWalkButton(
                text = stringResource(R.string.action_resend),
                // Debounced so that repeated taps send only one reset request
                onClick = rememberDebounceAction {
                    // The view model uses the email already in its state, so no value is passed
                    // with this event.
                    onEvent(ResetPasswordUiEvent.ResetPasswordClick)
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 24.dp)
                    .navigationBarsPadding()
                    .imePadding()
                    .fillMaxWidth(),
                state = uiState.resetPasswordButton
            )
        }
    }
}
