/*
 * Renders the login screen and connects it to LoginViewModel. LoginScreen collects the view
 * model's state, reports ScreenLoaded once, and collects one-off effects to navigate, hide the
 * keyboard or show a toast. LoginScreenContent is stateless: it draws the email and password
 * fields, the email error line, a tappable sign-up link, a forgot password text and the login
 * button, and forwards every user action as a LoginUiEvent. Inside the content, one FocusRequester
 * links the email field's Next key to the password field. The "start_here" tag links the annotated
 * link text to its click handler. Every text or icon style here is read from the theme's extra
 * typography or colors, which must be the walk variants or rendering throws.
 */
package tech.torravel.walkfit.features.auth.ui.login

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.TopAppBar
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.auth.ui.login.model.LoginUiState
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.EntryPoints
import tech.torravel.fitapps_compose_core.extensions.annotateSubstring
import tech.torravel.fitapps_compose_core.extensions.noRippleClickable
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberDebouncedAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.components_compose.AppOutlineTextField
import tech.torravel.walkfit.components_compose.ScaffoldWhite
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.WalkIconButton
import tech.torravel.walkfit.components_compose.theme.AppDisabledContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.features.auth.di.LoginEntryPoint
import tech.torravel.walkfit.features.auth.ui.login.model.LoginErrorType
import tech.torravel.walkfit.features.auth.ui.login.model.LoginUiEffect
import tech.torravel.walkfit.features.auth.ui.login.model.LoginUiEvent

/**
 * Top bar built with a null argument; LoginScreenContent builds its own TopAppBar with a back
 * action instead of using this value.
 */
internal val LoginTopBar: @Composable () -> Unit = {
    TopAppBar(null)
}

// Shows the email error text, or a plain gap when there is nothing to show.
internal val EmailErrorContent: @Composable (LoginUiState.Email.ErrorType?) -> Unit = { errorType ->
    when (errorType) {
        // Only InvalidEmail draws a message, using the theme's error color and the extra errorText
        // style, with 4 dp vertical padding.
        LoginUiState.Email.ErrorType.InvalidEmail -> {
            val text = stringResource(2132018242)
            val color = MaterialTheme.colors.error
            MaterialTheme.typography
            // The extra typography from the composition must be a WalkExtraTypography; any other
            // type, or none, throws IllegalStateException, so this content only works inside a
            // theme that provides it.
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp).fillMaxWidth(),
                color = color,
                style = extraTypography.errorText
            )
        }

        // InvalidCredentials is drawn exactly like no error, as a 16 dp gap, so a 401 failure is
        // reported to the user only through the toast effect.
        LoginUiState.Email.ErrorType.InvalidCredentials, null -> Spacer(Modifier.height(16.dp))
    }
}

@Composable
fun LoginScreen(
    modifier: Modifier = Modifier,
    model: LoginViewModel = hiltViewModel(),
) {
    val uiState by model.state.collectAsState()
    val navController = LocalNavController.current
    // Looks up the LoginEntryPoint from the activity found from the current context; this needs
    // the screen to be hosted in an activity that Hilt can supply the entry point from.
    val entryPoint = EntryPoints.get(LocalContext.current.findActivity(), LoginEntryPoint::class.java)
    // remember has no key, so the navigator is taken from the entry point once and kept for the
    // life of this composition.
    val navigator = remember { entryPoint.loginNavigator() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current

    // Runs once when the screen first composes, telling the view model the screen has loaded.
    SideKeyEffect(Unit) { model.handleEvent(LoginUiEvent.ScreenLoaded) }

    // Keyed on Unit, so effects are collected by one coroutine for as long as the screen stays
    // composed; the nav controller, keyboard controller and context it uses are the ones captured
    // at first composition.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                // Close is sent when the user taps the start new account link and simply pops this
                // screen.
                LoginUiEffect.Close -> navController.navigateUp()

                is LoginUiEffect.OpenMainScreen -> {
                    // Hides the soft keyboard before handing over, so it does not stay open on the
                    // next screen.
                    keyboardController?.hide()
                    // The showWelcome flag comes from the view model's welcome check and is passed
                    // on untouched for the navigator to act on.
                    navigator.onLoginResult(effect.showWelcome)
                }

                is LoginUiEffect.OpenResetPasswordScreen -> {
                    keyboardController?.hide()
                    // Navigates to the reset password route with the current email text as its
                    // argument.
                    AppNavRoute.Auth.ResetPassword.route.navigateWithArgs(navController, effect.email)
                }

                is LoginUiEffect.ShowErrorToast -> {
                    // Maps each LoginErrorType to a string resource id; the when has no else
                    // branch, so adding a new error type will not compile until it is mapped here.
                    val messageRes = when (effect.type) {
                        LoginErrorType.InvalidCredentials -> 2132018241
                        LoginErrorType.NetworkError -> 2132017768
                        LoginErrorType.UnknownError -> 2132017762
                    }
                    ToastUtils.showToast(context, messageRes)
                }
            }
        }
    }

    // The view model's handleEvent is the single sink for every user action from the content.
    LoginScreenContent(
        uiState = uiState,
        onEvent = model::handleEvent,
        modifier = modifier,
    )
}

/**
 * Stateless content: renders uiState and reports user actions through onEvent. The top bar back
 * button calls the nav controller directly.
 */
@Composable
fun LoginScreenContent(
    uiState: LoginUiState,
    onEvent: (LoginUiEvent) -> Unit,
    modifier: Modifier,
) {
    // The outer column splits the screen into a scrolling form, which takes the remaining height,
    // and a login button pinned below it.
    ScaffoldWhite(
        modifier = modifier,
        topBar = {
            val navController = LocalNavController.current
            TopAppBar(onBackClick = { navController.navigateUp() })
        },
    ) { contentPadding ->
        Column(modifier = Modifier.padding(contentPadding)) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(modifier = Modifier.weight(1f))
                val title = stringResource(2132018249)
                MaterialTheme.typography
                // Same theme requirement as in EmailErrorContent: anything other than
                // WalkExtraTypography throws.
                val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = titleTypography.titleLarge,
                )

                // The annotated text carries the "start_here" tag over the link part only, which
                // the click handler below looks up.
                val dontHaveAccountText = rememberDontHaveAccountText()
                MaterialTheme.typography
                val linkTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                // A tap reports a character offset; getStringAnnotations with start and end both
                // set to that offset returns the tags covering that character. So only a tap on
                // the tagged link text sends StartNewAccountClick, and taps on the dimmed rest are
                // ignored.
                ClickableText(
                    text = dontHaveAccountText,
                    modifier = Modifier
                        .padding(horizontal = 32.dp)
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                    style = linkTypography.bodyMedium,
                    onClick = { offset ->
                        val annotations = dontHaveAccountText.getStringAnnotations(
                            tag = "start_here",
                            start = offset,
                            end = offset,
                        )
                        if (annotations.isNotEmpty()) {
                            onEvent(LoginUiEvent.StartNewAccountClick)
                        }
                    },
                )

                // Remembered so the same requester is attached to the password field below and
                // triggered by the email field's Next key.
                val passwordFocusRequester = remember { FocusRequester() }
                val email = uiState.email
                // Three-valued: null before any focus report, then the last reported isFocused
                // value.
                var wasEmailFocused by remember { mutableStateOf<Boolean?>(null) }

                // Each keystroke is sent to the view model, which clears any email error and
                // recomputes the button state; the field shows whatever value comes back in state.
                AppOutlineTextField(
                    placeholder = stringResource(2132018240),
                    value = email.value,
                    onValueChange = { onEvent(LoginUiEvent.EmailChange(it)) },
                    disabled = false,
                    leadingIcon = painterResource(2131231868),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 20.dp)
                        .fillMaxWidth()
                        .onFocusChanged { focusState ->
                            // Reports leaving the email field once it has been focused before
                            if (wasEmailFocused == true && !focusState.isFocused) {
                                // Example: the first report on attach is unfocused, so null
                                // becomes false and nothing is sent. The user then taps the field
                                // (true) and moves to the password (false), which sends the event,
                                // and the view model validates the email only at this point.
                                onEvent(LoginUiEvent.EmailFieldFocusRemoved)
                            }
                            wasEmailFocused = focusState.isFocused
                        },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next,
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = { passwordFocusRequester.requestFocus() }
                    ),
                )

                // Used by the password field's Done action to close the keyboard.
                val keyboardController = LocalSoftwareKeyboardController.current

                // Crossfades between error messages; a null error keeps a plain gap.
                // animateContentSize smooths the height change when a message appears or
                // disappears.
                Crossfade(
                    targetState = email.errorType,
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateContentSize(),
                    label = "email error type",
                ) { errorType ->
                    EmailErrorContent(errorType)
                }

                val password = uiState.password

                // The password field carries the requester, so Next on the email field moves focus
                // here.
                AppOutlineTextField(
                    placeholder = stringResource(2132018244),
                    value = password.value,
                    onValueChange = { onEvent(LoginUiEvent.PasswordChange(it)) },
                    disabled = false,
                    leadingIcon = painterResource(2131231863),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .focusRequester(passwordFocusRequester),
                    visualTransformation = if (password.visible) {
                        // When visible is true the text shows as typed; otherwise
                        // PasswordVisualTransformation masks each character.
                        VisualTransformation.None
                    } else {
                        PasswordVisualTransformation()
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        keyboardController?.hide()
                    }),
                    trailingIcon = {
                        // Qualified so the enclosing ColumnScope overload is not picked
                        androidx.compose.animation.AnimatedVisibility(
                            visible = password.showVisibilityButton,
                            enter = fadeIn(),
                            exit = fadeOut(),
                        ) {
                            // Picks the primary icon color while the password is shown and the
                            // secondary one while it is hidden; both come from the theme's extra
                            // colors, which must be WalkExtraColors or this throws.
                            val targetColor = if (password.visible) {
                                MaterialTheme.colors
                                val colors = LocalExtraColors.current as? WalkExtraColors
                                    ?: throw IllegalStateException(
                                        "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                                    )
                                colors.iconPrimary
                            } else {
                                MaterialTheme.colors
                                val colors = LocalExtraColors.current as? WalkExtraColors
                                    ?: throw IllegalStateException(
                                        "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                                    )
                                colors.iconSecondary
                            }
                            // Animates between the two colors each time visible flips instead of
                            // switching at once.
                            val iconColor by animateColorAsState(
                                targetValue = targetColor,
                                label = "password visibility icon color",
                            )
                            // Tapping the icon only sends the event; the view model flips
                            // password.visible, which drives both the masking and the icon color.
                            WalkIconButton(
                                onClick = { onEvent(LoginUiEvent.PasswordVisibilityClick) },
                                iconRes = 2131232065,
                                tint = iconColor,
                            )
                        }
                    },
                )

                // Order matters: the horizontal and top padding sit outside the clickable area,
                // while the 8 dp vertical padding is added inside it, which makes the tap target
                // taller than the text.
                val forgotPasswordModifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .noRippleClickable { onEvent(LoginUiEvent.ForgotPasswordClick) }
                    .padding(vertical = 8.dp)
                val forgotPasswordText = stringResource(2132018243)
                MaterialTheme.typography
                val forgotPasswordTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    text = forgotPasswordText,
                    modifier = forgotPasswordModifier,
                    textAlign = TextAlign.Center,
                    style = forgotPasswordTypography.labelLarge,
                )

                Spacer(modifier = Modifier.weight(1f))
            }

            // Kept outside the scrolling column so it stays at the bottom. navigationBarsPadding
            // and imePadding lift it above the system bar and the keyboard.
            // rememberDebouncedAction wraps the tap that sends LoginClick. Its enabled, disabled
            // or progress look comes from uiState.loginButton.
            WalkButton(
                text = stringResource(2132018237),
                onClick = rememberDebouncedAction { onEvent(LoginUiEvent.LoginClick) },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp, bottom = 24.dp)
                    .navigationBarsPadding()
                    .imePadding()
                    .fillMaxWidth(),
                state = uiState.loginButton,
            )
        }
    }
}

/**
 * Builds a centered paragraph in which the whole sentence is dimmed and the link part is drawn at
 * full color with medium weight and tagged "start_here". remember has no keys, so the text is
 * built once with the strings and content color read at first composition.
 */
@Composable
private fun rememberDontHaveAccountText(): AnnotatedString {
    val linkText = stringResource(2132018239)
    // The link text is passed as the format argument of the full sentence, so it appears inside
    // fullText and can be located there by annotateSubstring.
    val fullText = stringResource(2132018238, linkText)
    val onSurface = LocalContentColor.current
    val alpha = AppDisabledContentAlpha
    return remember {
        buildAnnotatedString {
            withStyle(
                style = ParagraphStyle(
                    textAlign = TextAlign.Center
                )
            ) {
                // Every character gets the content color at AppDisabledContentAlpha; the link
                // range then gets a second style on top that restores the full color.
                withStyle(style = SpanStyle(color = onSurface.copy(alpha = alpha))) {
                    append(fullText)

                    annotateSubstring(fullText, linkText) { start, end ->
                        addStyle(
                            SpanStyle(
                                color = onSurface,
                                fontWeight = FontWeight.Medium,
                            ),
                            start,
                            end,
                        )
                        // The annotation value is empty; the click handler checks only that a
                        // "start_here" tag covers the tapped offset.
                        addStringAnnotation(
                            tag = "start_here",
                            annotation = "",
                            start = start,
                            end = end,
                        )
                    }
                }
            }
        }
    }
}
