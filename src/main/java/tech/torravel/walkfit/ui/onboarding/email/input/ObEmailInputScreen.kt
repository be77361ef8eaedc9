/*
 * Shows the onboarding step where the user enters an email and continues. ObEmailInputScreen
 * connects a Hilt-provided EmailInputViewModel to the stateless ObEmailInputContent. It collects
 * the model's error and loading state, builds an EmailInputState from string resources plus the
 * current error, and passes debounced submit and privacy callbacks down. Submitted text goes to
 * model.onContinueClick, and each emission on model.actions moves the flow to the email
 * subscription screen. Connection errors open a no-network dialog whose retry resubmits the
 * current text, while PrivacyPolicyText renders the policy sentence with a tappable, underlined
 * link span.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.extensions.annotateSubstring
import tech.torravel.fitapps_compose_core.extensions.styleSubstring
import tech.torravel.fitapps_compose_core.utils.rememberDebouncedAction
import tech.torravel.fitapps_compose_core.utils.rememberImmutableHolder
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components.AlertDialogs
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.CloseButton
import tech.torravel.walkfit.components_compose.EmailInputState
import tech.torravel.walkfit.components_compose.EmailTextField
import tech.torravel.walkfit.components_compose.Scaffold
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.rememberEmailInputState
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.theme.mediumContentColor
import tech.torravel.walkfit.core.extensions.isConnectionError
import tech.torravel.walkfit.models.testania.ScreenData
import tech.torravel.walkfit.models.testania.testania_screen.onboarding.inner.InnerOnBoardingTestaniaFlowScreen
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.shared.utils.rememberLambdaState
import tech.torravel.walkfit.ui.onboarding.navigation.LocalOnBoardingNavigationController
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate

/**
 * Used as both the annotation tag and its value; the lookup in PrivacyPolicyText's onClick must
 * use the same tag or taps on the link find nothing.
 */
private const val PRIVACY_TAG = "privacy"

/**
 * Stateless layout: an optional close button, a packed vertical chain of title, field and privacy
 * text with the error text hanging below the field, and the submit button at the bottom.
 */
@Composable
fun ObEmailInputContent(
    inputState: EmailInputState,
    showCloseButton: Boolean,
    onClose: () -> Unit,
    onSubmit: (String) -> Unit,
    onPrivacyClick: () -> Unit,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    // The click lambdas below read these holders' value at click time instead of capturing the
    // callbacks directly.
    val onPrivacyClickAction = rememberLambdaState(onPrivacyClick)
    val onSubmitAction = rememberActionState(onSubmit)
    val onCloseAction = rememberLambdaState(onClose)

    Scaffold(modifier = modifier) {
        // Status bar, navigation bar and keyboard insets are padded so the bottom button is not
        // covered when the keyboard opens.
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .navigationBarsPadding()
                .imePadding(),
        ) {
            // The caller passes the current screen's isSkippable here, so only skippable screens
            // offer closing.
            if (showCloseButton) {
                CloseButton(
                    modifier = Modifier.align(Alignment.End),
                    onClick = { onCloseAction.value() },
                )
            }

            // weight(1f) takes all height left over by the close button and the CTA, which keeps
            // the button pinned to the bottom.
            ConstraintLayout(
                modifier = Modifier
                    .weight(1f)
                    .padding(16.dp),
            ) {
                val (title, textField, privacy, errorText) = createRefs()

                val titleText = stringResource(id = 2132017741)
                // Composition fails here unless the theme provides the walk-specific typography,
                // since the cast to WalkExtraTypography is required.
                val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    modifier = Modifier
                        .constrainAs(title) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .padding(bottom = 32.dp),
                    text = titleText,
                    textAlign = TextAlign.Center,
                    style = extraTypography.title,
                )

                EmailTextField(
                    stringResource(id = 2132017742),
                    inputState,
                    Modifier.constrainAs(textField) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // Fixed width from Dimens rather than matching the parent.
                        width = Dimension.value(Dimens.TextField.width)
                    },
                )

                // Fades the error text in and out as inputState.isError changes.
                androidx.compose.animation.AnimatedVisibility(
                    visible = inputState.isError,
                    modifier = Modifier.constrainAs(errorText) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(textField.bottom, margin = 4.dp)
                    },
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // Falls back to an empty string when isError is true but no message is set.
                    val errorMessage = inputState.errorMessage ?: ""
                    val typography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    // Same theme requirement as the typography: without WalkExtraColors
                    // composition throws.
                    val colors = LocalExtraColors.current as? WalkExtraColors
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    Text(
                        text = errorMessage,
                        color = colors.textError,
                        style = typography.caption,
                    )
                }

                PrivacyPolicyText(
                    onPrivacyClick = { onPrivacyClickAction.value() },
                    modifier = Modifier
                        .constrainAs(privacy) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .padding(top = 28.dp),
                )

                // The error text is placed below the field and stays out of the chain
                createVerticalChain(title, textField, privacy, chainStyle = ChainStyle.Packed)
            }

            // Loading takes precedence, so a blank field still shows Progress while a request
            // runs; text of only spaces, e.g. "   ", counts as blank and disables the button.
            val buttonState = when {
                isLoading -> ButtonState.Progress
                inputState.text.isBlank() -> ButtonState.Disabled
                else -> ButtonState.Enabled
            }
            // The raw field text is submitted with no trimming at this level.
            WalkButton(
                text = stringResource(R.string.ob_email_input_cta),
                onClick = { onSubmitAction.value(inputState.text) },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
                    .fillMaxWidth(),
                state = buttonState,
            )
        }
    }
}

/**
 * Owns the view model wiring; everything visual is delegated to ObEmailInputContent.
 */
@Composable
fun ObEmailInputScreen(
    modifier: Modifier = Modifier,
    model: EmailInputViewModel = hiltViewModel(),
) {
    val actionDelegate = rememberOnBoardingActionDelegate()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val navController = LocalOnBoardingNavigationController.current
    // isSkippable from the current screen data decides whether the close button is shown.
    val screenData = navController.getCurrentScreenData()

    // errorState needs an explicit initial null, while collectAsState() without one requires
    // isLoadingState to be a StateFlow.
    val error by model.errorState.collectAsState(initial = null)
    val isLoading by model.isLoadingState.collectAsState()

    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        launch {
            model.actions.collect {
                // Stops processing an emission if the effect's scope is no longer active, so no
                // toast or navigation happens for a screen that has left composition.
                coroutineContext.ensureActive()
                focusManager.clearFocus()
                ToastUtils.showToast(context, 2132017739)
                // Every action emission leads to the same step, the email subscription screen.
                actionDelegate.goNext(
                    ScreenData.create(
                        screen = InnerOnBoardingTestaniaFlowScreen.EMAIL_SUBSCRIPTION,
                    )
                )
                // The flow-finished listener is cleared after moving on; the close path below
                // clears it as well.
                actionDelegate.setOnFlowFinishedListener(null)
            }
        }
    }

    // Every error, connection errors included, also reaches the input state through this holder.
    val errorHolder = rememberImmutableHolder(error)
    val emailInputState = rememberEmailInputState(
        stringResource(id = 2132018232),
        stringResource(id = 2132017738),
        stringResource(id = 2132017762),
        errorHolder,
    )

    // Connection errors are shown in a dialog that lets the user retry
    LaunchedEffect(Unit) {
        // A separate collector on errorState; only connection errors open the dialog here.
        model.errorState.collect { appError ->
            if (appError.isConnectionError) {
                // Retry reads emailInputState.text when the retry button is tapped, not the text
                // at the time of the failure.
                AlertDialogs.showNoNetworkError(context, onRetryClick = {
                    model.onContinueClick(emailInputState.text)
                })
            }
        }
    }

    // Each callback is remembered with its dependencies as keys so it keeps the same instance
    // across recompositions; submit and privacy clicks are additionally wrapped by
    // rememberDebouncedAction.
    ObEmailInputContent(
        inputState = emailInputState,
        showCloseButton = screenData.isSkippable,
        onClose = remember(model, actionDelegate) {
            {
                // Notifies the model first, then clears the flow-finished listener, as the action
                // collector does.
                model.onCloseClick()
                actionDelegate.setOnFlowFinishedListener(null)
            }
        },
        onSubmit = rememberDebouncedAction<String>(remember(model) { { email: String -> model.onContinueClick(email) } }),
        onPrivacyClick = rememberDebouncedAction(remember(model) { { model.onPrivacyClick() } }),
        isLoading = isLoading,
        modifier = modifier,
    )
}

/**
 * Renders a centered sentence in which only the privacy-policy phrase is clickable.
 */
@Composable
fun PrivacyPolicyText(
    onPrivacyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keeps the latest callback so the ClickableText lambda, which is not rebuilt for a new
    // callback, calls the current one.
    val rememberOnPrivacyClick by rememberUpdatedState(newValue = onPrivacyClick)
    val text = buildAnnotatedString {
        // The phrase is resolved separately and passed as a format argument into the full
        // sentence, so annotateSubstring and styleSubstring can find its position inside that
        // sentence.
        val privacyPolicy = stringResource(id = 2132017659)
        val policyFirst = stringResource(2132017737, privacyPolicy)
        append(policyFirst)
        // The annotation covers exactly the phrase's range; the same range is then underlined.
        annotateSubstring(policyFirst, privacyPolicy) { start, end ->
            addStringAnnotation(PRIVACY_TAG, PRIVACY_TAG, start, end)
        }
        styleSubstring(
            policyFirst,
            privacyPolicy,
            SpanStyle(textDecoration = TextDecoration.Underline),
        )
    }

    // Tap offsets are checked against the annotation: a tap inside the phrase finds the privacy
    // annotation, and a tap elsewhere finds none and does nothing.
    ClickableText(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.body2.copy(
            color = mediumContentColor(),
            textAlign = TextAlign.Center,
        ),
        onClick = { offset ->
            text.getStringAnnotations(PRIVACY_TAG, offset, offset).firstOrNull()?.let {
                rememberOnPrivacyClick()
            }
        },
    )
}
