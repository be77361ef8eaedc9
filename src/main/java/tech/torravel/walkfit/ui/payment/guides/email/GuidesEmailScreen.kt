/*
 * Collects an email address, submits it through a view model, and then replaces the input with a
 * line showing the sent value. GuidesEmailScreen turns the view model's loading, error and
 * sent-event flows into Compose state, builds the email input state and the click actions, and
 * passes them all to GuidesEmailContent for drawing. When the sent-event flow emits a non-null
 * value, that value becomes the subtitle, and the field, hint, spacer and button animate out.
 * Connection errors are collected a second time to show a no-network dialog whose retry resubmits
 * the field's current text.
 */
package tech.torravel.walkfit.ui.payment.guides.email

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_core.utils.rememberDebounced
import tech.torravel.fitapps_compose_core.utils.rememberDebouncedAction
import tech.torravel.fitapps_compose_core.utils.rememberImmutableHolder
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components.AlertDialogs
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.CloseButton
import tech.torravel.walkfit.components_compose.EmailInputState
import tech.torravel.walkfit.components_compose.EmailTextField
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.components_compose.rememberEmailInputState
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.extensions.isConnectionError
import tech.torravel.walkfit.shared.utils.rememberLambdaState
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate

/**
 * Draws only from its parameters. The close button shows in both phases, while every input-related
 * part depends on whether subtitle is null.
 */
@Composable
fun GuidesEmailContent(
    onCloseClick: () -> Unit,
    onSubmit: (String) -> Unit,
    emailState: EmailInputState,
    subtitle: String?,
    isLoading: Boolean,
    modifier: Modifier,
) {
    // The callbacks are wrapped in holders from rememberLambdaState and rememberActionState, and
    // the click handlers below are remembered against these holders, not against the raw lambdas.
    val closeAction = rememberLambdaState(onCloseClick)
    val submitAction = rememberActionState<String>(onSubmit)
    // The input is shown only until an email has been sent
    val isInputVisible = remember(subtitle) { subtitle == null }

    WhiteThemeSurface(modifier = modifier) {
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .navigationBarsPadding()
                .imePadding()
                .fillMaxSize(),
        ) {
            // The click lambda reads closeAction.value only when it runs, so it calls whatever the
            // holder contains at that moment, not a callback captured when the lambda was
            // remembered.
            CloseButton(
                modifier = Modifier.align(Alignment.End),
                onClick = remember(closeAction) { { closeAction.value() } },
            )
            // weight(1f) gives this scrollable column all the height left between the close button
            // and the bottom button, and Arrangement.Center centres short content there. When
            // imePadding shrinks the space, the content scrolls instead.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
            ) {
                val title = stringResource(R.string.guides_email_title)
                // LocalExtraTypography must provide a WalkExtraTypography. Any other instance
                // makes composition throw with the message below.
                val typography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: error(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                            "Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    textAlign = TextAlign.Center,
                    style = typography.title,
                )
                // With a null subtitle nothing is drawn, so a change from null to an email string
                // fades the line in.
                Crossfade(targetState = subtitle) { sentEmail ->
                    if (sentEmail != null) {
                        Text(
                            text = sentEmail,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
                // The field and the hint use separate AnimatedVisibility blocks with the same
                // flag, so both hide together once a subtitle arrives.
                AnimatedVisibility(visible = isInputVisible) {
                    EmailTextField(
                        placeholder = stringResource(R.string.email_field_title),
                        state = emailState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 24.dp, bottom = 4.dp),
                    )
                }
                AnimatedVisibility(visible = isInputVisible) {
                    // The hint follows emailState.errorMessage and fades between messages; null
                    // leaves the space empty.
                    Crossfade(targetState = emailState.errorMessage) { hint ->
                        if (hint != null) {
                            Text(
                                text = hint,
                                modifier = Modifier.padding(horizontal = 16.dp),
                            )
                        }
                    }
                }
            }
            // The 16 dp gap hides with the button, so no blank space remains after sending.
            AnimatedVisibility(visible = isInputVisible) {
                Spacer(modifier = Modifier.height(16.dp))
            }
            AnimatedVisibility(visible = isInputVisible) {
                // Loading is checked first, so a running request shows Progress even if the text
                // was cleared. Otherwise blank text such as "  " disables the button, and any
                // other text enables it.
                val buttonState = when {
                    isLoading -> ButtonState.Progress
                    emailState.text.isBlank() -> ButtonState.Disabled
                    else -> ButtonState.Enabled
                }
                // The GuidesEmailClickAction is remembered against emailState and submitAction, so
                // recompositions reuse one instance until either of them changes.
                InnerWalkButton(
                    text = stringResource(R.string.action_continue),
                    onClick = remember(emailState, submitAction) { GuidesEmailClickAction(emailState, submitAction, 1) },
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 24.dp)
                        .fillMaxWidth(),
                    state = buttonState,
                )
            }
        }
    }
}

/**
 * Wires GuidesEmailViewModel, obtained from hiltViewModel by default, to GuidesEmailContent.
 */
@Composable
fun GuidesEmailScreen(
    modifier: Modifier = Modifier,
    model: GuidesEmailViewModel = hiltViewModel(),
) {
    // collectAsState without an initial value exists only for a StateFlow, so the flow's current
    // value is used from the first frame.
    val isLoading by model.loadingFlow.collectAsState()
    // Both this flow and sentEventsFlow start as null until they emit. A null subtitle keeps the
    // input visible.
    val errorState = model.errorFlow.collectAsState(initial = null)

    val subtitleState = model.sentEventsFlow.collectAsState(initial = null)

    val actionDelegate = rememberOnBoardingActionDelegate()

    // The latest error value is wrapped by rememberImmutableHolder and given to the input state
    // along with three messages it can choose from.
    val errorHolder = rememberImmutableHolder(errorState.value)
    val emailState = rememberEmailInputState(
        invalidEmailErrorMessage = stringResource(R.string.email_issue_hint),
        emailIsUsedErrorMessage = stringResource(R.string.email_input_email_is_used),
        commonErrorMessage = stringResource(R.string.general_error),
        error = errorHolder,
    )

    val context = LocalContext.current
    // Keyed on Unit, this collector starts once when the screen enters composition and runs until
    // it leaves. Only connection errors open the dialog; other errors reach the field only through
    // errorHolder.
    LaunchedEffect(Unit) {
        model.errorFlow.collect { error ->
            if (error.isConnectionError) {
                // Retry reads emailState.text when it is pressed, so it sends the text as it
                // stands then, not the text from the failed request.
                AlertDialogs.showNoNetworkError(context, onRetryClick = {
                    model.addEmail(emailState.text)
                })
            }
        }
    }

    // The State object, not its value, is passed and used as a key, so the action is not rebuilt
    // each time the subtitle changes.
    val closeClick = remember(subtitleState, actionDelegate) {
        GuidesEmailClickAction(actionDelegate, subtitleState, 0)
    }
    val onCloseClick = rememberDebounced(closeClick)

    // Each submit builds a fresh GuidesEmailSubmitAction from actionDelegate and model and calls
    // it with the email. The whole call is wrapped by rememberDebouncedAction.
    GuidesEmailContent(
        onCloseClick = onCloseClick,
        onSubmit = rememberDebouncedAction { email: String ->
            GuidesEmailSubmitAction(actionDelegate, model)(email)
        },
        emailState = emailState,
        subtitle = subtitleState.value,
        isLoading = isLoading,
        modifier = modifier,
    )
}
