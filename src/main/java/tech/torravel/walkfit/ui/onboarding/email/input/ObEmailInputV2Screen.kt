/*
 * Builds the onboarding e-mail entry screen in Compose. ObEmailInputV2Screen connects the screen
 * to EmailInputViewModel: it collects error, loading and locale state, builds the e-mail input
 * state with three error messages, fills the field from lastEmail, and sends the text to
 * onContinueClick only when it is valid. ObEmailInputScreenV2Content lays out the field and tips
 * card at the top and the continue button pinned to the bottom, and it moves focus back to the
 * field on every resume. The private extraColors and extraTypography helpers read theme
 * composition locals and throw when the expected type is missing.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Colors
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.debounce
import tech.torravel.fitapps_compose_core.utils.rememberStable
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.EmailInputState
import tech.torravel.walkfit.components_compose.EmailTextField
import tech.torravel.walkfit.components_compose.MutableEmailInputState
import tech.torravel.walkfit.components_compose.rememberEmailInputState
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.whiteScaffold
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.utils.extension.tryRequestFocus
import java.util.Locale

/**
 * Stateless layout: it takes its input state and callbacks from the caller and holds only focus
 * and lifecycle plumbing, so it can be shown without a view model.
 */
@Composable
fun ObEmailInputScreenV2Content(
    state: EmailInputState,
    onEmailChange: (String) -> Unit,
    onContinue: () -> Unit,
    isLoading: Boolean,
    localeHolder: ImmutableHolder<Locale?>,
    modifier: Modifier = Modifier,
) {
    whiteScaffold(modifier = modifier) {
        val focusManager = LocalFocusManager.current
        val focusRequester = remember { FocusRequester() }
        val coroutineScope = rememberCoroutineScope()
        val lifecycleOwner = LocalLifecycleOwner.current

        // Moves the focus back to the e-mail field every time the screen is resumed
        DisposableEffect(lifecycleOwner) {
            val onEvent: (Lifecycle.Event) -> Unit = { event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    // The coroutine uses the composition scope, so it is cancelled if the content
                    // leaves composition. Focus is force-cleared first, and the field asks for
                    // focus again through tryRequestFocus after 100 ms.
                    coroutineScope.launch {
                        focusManager.clearFocus(force = true)
                        delay(100)
                        focusRequester.tryRequestFocus()
                    }
                }
            }
            // The effect is keyed on lifecycleOwner, so a new owner disposes the old observer
            // before this one is registered.
            val observer = LifecycleEventObserver { _, event -> onEvent(event) }
            lifecycleOwner.lifecycle.addObserver(observer)
            // Removing the observer on dispose stops the lifecycle from holding the observer and
            // its captured focus objects after the screen leaves composition.
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }

        ConstraintLayout(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            val (content, button) = createRefs()

            // The column has no bottom constraint, so its height follows its content while it
            // stays attached to the top.
            Column(
                modifier = Modifier.constrainAs(content) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            ) {
                EmailTextField(
                    placeholder = stringResource(R.string.common_input_email_placeholder),
                    state = state,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                )
                EmailTipsBlock(modifier = Modifier.padding(top = 24.dp).fillMaxWidth())
            }

            // Disabling the button while isLoading is true blocks further continue clicks until
            // the view model reports the request is done.
            Button(
                onClick = onContinue,
                enabled = !isLoading,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(button) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
            ) {
                Text(text = stringResource(R.string.action_continue))
            }
        }
    }
}

@Composable
fun ObEmailInputV2Screen(
    modifier: Modifier = Modifier,
    viewModel: EmailInputViewModel = hiltViewModel(),
) {
    val focusManager = LocalFocusManager.current
    val actionDelegate = rememberOnBoardingActionDelegate()

    // Runs once per entry into composition: once the email is sent, the flow moves on.
    LaunchedEffect(Unit) {
        // The collector runs in the LaunchedEffect scope and stops when the screen leaves
        // composition. It receives the focus manager and the onboarding action delegate to act on
        // each emitted action.
        launch { viewModel.actions.collect(ObEmailInputFocusCollector(focusManager, actionDelegate)) }
    }
    // Tracks the screen load once per entry into composition.
    SideKeyEffect(Unit, viewModel::trackScreenLoad)
    val context = LocalContext.current
    // With initial = null, the field shows no error until errorState emits its first value.
    val error by viewModel.errorState.collectAsState(initial = null)
    val isLoading by viewModel.isLoadingState.collectAsState()
    val localeHolder by viewModel.localeState.collectAsState()

    val errorStateHolder = error.rememberStable()
    // The three messages are resolved here, and the current error goes in through a stable holder.
    // The state is cast to MutableEmailInputState below, so this factory must return that type or
    // the cast throws.
    val emailInputState = rememberEmailInputState(
        invalidEmailErrorMessage = stringResource(R.string.obboarding_email_validation),
        emailIsUsedErrorMessage = stringResource(R.string.email_input_email_is_used),
        commonErrorMessage = stringResource(R.string.error_unknown),
        error = errorStateHolder
    )

    LaunchedEffect(Unit) {
        viewModel.lastEmail
            .onEach { email ->
                if (emailInputState.text.isEmpty() && email.isNotEmpty()) {
                    (emailInputState as MutableEmailInputState).onEmailInputChange(email)
                }
            }.launchIn(this)
    }

    ObEmailInputScreenV2Content(
        state = emailInputState,
        onEmailChange = (emailInputState as MutableEmailInputState)::onEmailInputChange,
        onContinue = { if (emailInputState.isValid) viewModel.onContinueClick(emailInputState.text) }.debounce(),
        isLoading = isLoading,
        localeHolder = localeHolder.rememberStable(),
        modifier = modifier,
    )
}

/**
 * One tip: an icon stacked over centered caption text, with the column inset 4 dp on each side.
 */
@Composable
fun EmailTipItem(
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Color.Unspecified leaves the drawable's own colors untouched instead of tinting it with
        // the content color.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = Color.Unspecified,
        )
        Text(
            text = stringResource(textRes),
            modifier = Modifier.padding(top = 4.dp).fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.extraTypography<WalkExtraTypography>().caption,
        )
    }
}

// Card with tips shown below the e-mail field
@Composable
fun EmailTipsBlock(modifier: Modifier) {
    // Background and border come before padding, so they cover the full bounds while the title and
    // row are inset by the padding.
    Column(
        modifier = modifier
            .background(
                MaterialTheme.colors.extraColors<WalkExtraColors>().backgroundSecondary,
                MaterialTheme.shapes.small,
            )
            .border(
                1.dp,
                MaterialTheme.colors.extraColors<WalkExtraColors>().border,
                MaterialTheme.shapes.small,
            )
            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 16.dp),
    ) {
        Text(
            text = stringResource(2132017759),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.extraTypography<WalkExtraTypography>().subtitle,
            color = MaterialTheme.colors.extraColors<WalkExtraColors>().textSecondary,
            textAlign = TextAlign.Center,
        )
        // Each item gets weight 1f, so the three tips split the row width equally.
        Row(
            modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            EmailTipItem(2131231567, 2132017758, Modifier.weight(1f))
            EmailTipItem(2131231584, 2132017756, Modifier.weight(1f))
            EmailTipItem(2131231564, 2132017757, Modifier.weight(1f))
        }
    }
}

/**
 * as? yields null when the local holds another type, and error then throws IllegalStateException
 * naming T. The Colors receiver only enables the MaterialTheme.colors.extraColors() call style and
 * is not read.
 */
@Composable
@ReadOnlyComposable
private inline fun <reified T : Any> Colors.extraColors(): T =
    LocalExtraColors.current as? T
        ?: error("No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

/**
 * Same lookup as extraColors, applied to LocalExtraTypography and reached through
 * MaterialTheme.typography. A mismatched or absent instance throws instead of falling back to
 * default styles.
 */
@Composable
@ReadOnlyComposable
private inline fun <reified T : Any> Typography.extraTypography(): T =
    LocalExtraTypography.current as? T
        ?: error("No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
