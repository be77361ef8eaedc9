/*
 * Shows the onboarding step where the user types a name, drawn as large auto-sized text, and then
 * continues. ObNameAScreen takes a SignUpViewModel scoped to the hosting activity and reads the
 * name from its user flow. It hands ObNameAScreenContent two callbacks: one writes each edit back
 * through setName, and a debounced continue action tracks the click and clears the flow-finished
 * listener. ObNameAScreenContent keeps its own TextFieldValue, seeded once from the name, so later
 * changes to s do not reset the field. The keyboard's Done action and the button call the same
 * continue state, and focus is requested only after the field has first been laid out.
 */
package tech.torravel.walkfit.ui.onboarding.name.a

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import tech.torravel.fitapps_compose_core.extensions.simpleClickable
import tech.torravel.fitapps_compose_core.utils.rememberDebouncedActionWithKey
import tech.torravel.fitapps_compose_foundation.auto_size.computeAutoSizeTextStyle
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.shared.utils.rememberLambdaState
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle
import tech.torravel.walkfit.utils.extension.tryRequestFocus
import tech.torravel.walkfit.utils.extension.tryRequestFocusWithRetry

@Composable
fun ObNameAScreen(
    modifier: Modifier = Modifier,
    model: SignUpViewModel = run {
        val context = LocalContext.current
        // The view model uses the activity as its store owner, so every screen asking the same way
        // gets one shared instance. The as cast throws if the activity found is not a
        // ComponentActivity.
        val activity = remember { context.findActivity() as ComponentActivity }
        viewModel(viewModelStoreOwner = activity)
    },
) {
    val delegate = rememberOnBoardingActionDelegate()
    // Each emission of the user flow recomposes this screen, but the content below reads s only
    // when it first builds its field state.
    val name = model.mutableUserFlow.collectAsState().value.name
    val onContinueClick = rememberDebouncedActionWithKey(
        remember(delegate) {
            {
                delegate.trackContinueClick()
                delegate.setOnFlowFinishedListener(null)
            }
        }
    )
    // Keyed on model, so the callback is rebuilt only when a different view model is passed.
    val onNameChange = remember(model) { { name: String -> model.setName(name) } }
    ObNameAScreenContent(name, onNameChange, onContinueClick, modifier)
}

@Composable
fun ObNameAScreenContent(
    s: String?,
    onNameChange: (String) -> Unit,
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both callbacks are held in state and read through .value at call time, so the button and
    // keyboard lambdas call whatever callback the state holds at that moment.
    val continueState = rememberLambdaState(onContinueClick)
    val nameChangeState = rememberActionState(onNameChange)
    // Runs only on the first composition. A null name becomes empty, and the selection is
    // collapsed at the end so the cursor follows the text, e.g. s = "Ann" gives TextRange(3, 3).
    val nameState = remember {
        val text = s ?: ""
        mutableStateOf(TextFieldValue(text, TextRange(text.length, text.length)))
    }
    // Set to true by onGloballyPositioned on the field, which gates the focus request below.
    val focusedState = remember { mutableStateOf(false) }
    val requester = remember { FocusRequester() }
    // Request focus once the text field has been positioned
    if (focusedState.value) {
        // Keyed on Unit, so it starts once, on the first composition after the flag turns true,
        // and does not restart when the field is positioned again.
        LaunchedEffect(Unit) { requester.tryRequestFocusWithRetry() }
    }
    // Throws IllegalStateException when the theme does not supply a WalkExtraTypography.
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

    // A click anywhere on the column requests focus for the field.
    Column(
        modifier = modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .imePadding()
            .simpleClickable(onClick = remember { { requester.tryRequestFocus() } }),
    ) {
        OnBoardingTitle(
            text = stringResource(2132019163),
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
        ) {
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            ) {
                val style = typography.displayLarge.copy(
                    color = LocalContentColor.current,
                    textAlign = TextAlign.Center,
                )
                // Recomputed from the current text on every recomposition. It shrinks displayLarge
                // so the name fits in two lines within the box's constraints, but never below
                // 14.sp.
                val autoSize = computeAutoSizeTextStyle(
                    text = nameState.value.annotatedString,
                    textStyle = style,
                    maxLines = 2,
                    constraints = constraints,
                    minSize = 14.sp,
                    scaleLineHeight = false,
                )
                BasicTextField(
                    value = nameState.value,
                    onValueChange = { value ->
                        nameState.value = value
                        nameChangeState.value(value.text)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(requester)
                        .onGloballyPositioned { focusedState.value = true },
                    textStyle = autoSize,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        imeAction = ImeAction.Done,
                    ),
                    // The keyboard's action uses the same state as the button.
                    keyboardActions = KeyboardActions(onDone = { continueState.value() }),
                    cursorBrush = SolidColor(MaterialTheme.colors.primary),
                )
            }
            // The hint is shown only for a known name shorter than two characters. Only null is
            // tested on the original argument s; the length comes from the edited text. With
            // s = "" and text "A", the hint is shown.
            if (s != null && nameState.value.text.length < 2) {
                Text(
                    text = stringResource(2132019164),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = MaterialTheme.colors.onSurface,
                    style = typography.subtitleMedium,
                )
            }
        }
        WalkButton(
            text = stringResource(2132017233),
            onClick = { continueState.value() },
            enabled = nameState.value.text.isNotBlank(),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp)
                .fillMaxWidth(),
        )
    }
}
