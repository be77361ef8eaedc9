/*
 * Shows an onboarding step where the user picks a daily step goal between 1000 and 20000 and sees
 * an activity category for the picked value. ObStepGoalAScreen reads the user from the
 * SignUpViewModel's flow, passes its stepsGoal down, and routes picker changes to setStepsGoal.
 * StepGoalScreen owns the picker state, reports selections upward, maps the selected value to a
 * StepGoalCategoryInfo, and shows it with StepGoalCategoryInfoContent. The view model's flow is
 * the shared state: a picked value goes up through setStepsGoal and comes back as stepGoal, and
 * only a non-null stepGoal enables the next button.
 */
package tech.torravel.walkfit.ui.onboarding.step_goal.a

import androidx.activity.ComponentActivity
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_foundation.value_picker.rememberValuePickerState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.value_picker.ValuePicker
import tech.torravel.fitapps_core_android.extention.requireActivity
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.theme.emphasizeMedium
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.shared.utils.rememberLambdaState
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle

/**
 * Binds the step goal screen to SignUpViewModel. By default the model is fetched with the activity
 * as ViewModelStoreOwner, so any composable asking that activity for a SignUpViewModel gets the
 * same instance.
 */
@Composable
fun ObStepGoalAScreen(
    modifier: Modifier = Modifier,
    model: SignUpViewModel = run {
        val context = LocalContext.current
        // Remembered so the lookup and cast run once per composition; the cast throws
        // ClassCastException if the activity is not a ComponentActivity.
        val activity = remember { context.requireActivity() as ComponentActivity }
        viewModel<SignUpViewModel>(activity)
    },
) {
    val delegate = rememberOnBoardingActionDelegate()
    // Each emission of the user flow recomposes this function, so stepGoal always holds the latest
    // stored stepsGoal.
    val userState = model.mutableUserFlow.collectAsState()
    val stepGoal = userState.value.stepsGoal
    // Opens the flow's next screen; the goal is already saved by the picker.
    val onNext = remember(delegate, userState) {
        { delegate.setOnFlowFinishedListener(null) }
    }
    // Keyed on model so the same lambda instance is reused across recompositions.
    val onStepGoalChange = remember(model) {
        { value: Int -> model.setStepsGoal(value) }
    }
    StepGoalScreen(
        stepGoal = stepGoal,
        onNext = onNext,
        onStepGoalChange = onStepGoalChange,
        modifier = modifier,
    )
}

/**
 * Takes the stored goal and two callbacks; only the picker and scroll state live here.
 */
@Composable
fun StepGoalScreen(
    stepGoal: Int?,
    onNext: () -> Unit,
    onStepGoalChange: (stepGoal: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Callbacks are kept in holders and read through .value when invoked, so a click or selection
    // uses the newest lambda passed in.
    val onNextState = rememberLambdaState(onNext)
    val onStepGoal = rememberActionState(onStepGoalChange)

    Column(
        modifier = modifier
            .fillMaxSize()
            .navigationBarsPadding(),
    ) {
        // Weight 1f gives this column all height left above the button, and it scrolls when its
        // content is taller.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            OnBoardingTitle(
                text = stringResource(R.string.maintain_healthy_text),
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
            )

            val onStep = remember(onStepGoal) {
                { value: Int ->
                    onStepGoal.value(value)
                }
            }
            val onStepSelect = rememberActionState(onStep)
            // Twenty entries: 1000, 2000, and so on up to 20000.
            val values = remember {
                (1000..20000 step 1000).toList()
            }
            // Computed only once, so the picker starts at the stored goal or at 10000 when none is
            // stored; later changes to stepGoal do not move it.
            val initial = remember { stepGoal ?: 10000 }
            val state = rememberValuePickerState(
                values = values,
                initialValue = initial,
                visibleItemsCount = 3,
                itemHeight = 40.dp,
            )
            // Passes the picked value on whenever the selection changes
            val onValue = remember(state, stepGoal, onStepSelect) {
                {
                    val selected = state.selectedValue
                    // Holds back the untouched default when no goal is stored: with stepGoal null
                    // and the picker still on 10000, nothing is sent and the button stays
                    // disabled. Scrolling to 9000 sends 9000; once the model stores it, stepGoal
                    // is non-null and every later selection, 10000 included, is sent.
                    if (selected != null && (stepGoal != null || selected != initial)) {
                        onStepSelect.value(selected)
                    }
                }
            }
            SideKeyEffect(state.selectedValue, onValue)

            // Examples: 5000 gives LOW_ACTIVE, 8000 gives SOMEWHAT_ACTIVE, 11000 gives
            // HIGHLY_ACTIVE. Because the values are multiples of 1000, ACTIVE appears only at
            // exactly 10000. With no selection the result is null and no card is drawn.
            val stepGoalCategory = remember(state.selectedValue) {
                state.selectedValue?.let { value ->
                    when {
                        value < 6000 -> StepGoalCategoryInfo.LOW_ACTIVE
                        value < 10000 -> StepGoalCategoryInfo.SOMEWHAT_ACTIVE
                        value == 10000 -> StepGoalCategoryInfo.ACTIVE
                        else -> StepGoalCategoryInfo.HIGHLY_ACTIVE
                    }
                }
            }
            // Centers the category card in the space left by the title and picker; the box stays
            // empty while no value is selected.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                stepGoalCategory?.let {
                    StepGoalCategoryInfoContent(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        info = it,
                    )
                }
            }
            MaterialTheme.typography
            // Fails fast with IllegalStateException when the enclosing theme does not provide
            // WalkExtraTypography.
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // The aspect ratio makes the picker's height two thirds of its width; the state above
            // shows three rows of 40dp each.
            ValuePicker(
                state = state,
                modifier = Modifier
                    .aspectRatio(1.5f)
                    .fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                textStyle = typography.titleMedium,
                textColor = emphasizeMedium(),
                dividerColor = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
            )
        }
        // Enabled only after the model holds a goal. The click reads onNextState at the moment of
        // the click.
        WalkButton(
            text = stringResource(id = R.string.ob_button_next),
            onClick = { onNextState.value() },
            enabled = stepGoal != null,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp)
                .fillMaxWidth(),
        )
    }
}

/**
 * Draws the card for one category: a rounded, bordered row with its emoji, a title, an optional
 * star and a description. When info changes, the background color, emoji and star animate instead
 * of switching at once, and the card's size animates with its content.
 */
@Composable
internal fun StepGoalCategoryInfoContent(
    info: StepGoalCategoryInfo,
    modifier: Modifier = Modifier,
) {
    // Animates from the previous category's color to the new one.
    val backgroundColor by animateColorAsState(info.backgroundColor())
    val backgroundModifier = modifier
        .fillMaxWidth()
        .background(backgroundColor, MaterialTheme.shapes.small)
    MaterialTheme.colors
    // Throws IllegalStateException if the theme does not provide WalkExtraColors, which supplies
    // the border color.
    val colors = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Row(
        modifier = backgroundModifier
            .border(1.dp, colors.border, MaterialTheme.shapes.small)
            .animateContentSize(),
    ) {
        // Fades between emoji images when the category changes.
        Crossfade(targetState = info.emojiRes) { emojiRes ->
            Image(painter = painterResource(emojiRes), contentDescription = null)
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp)
                .padding(end = 16.dp),
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                val title = stringResource(info.titleRes)
                MaterialTheme.typography
                val typography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    style = typography.titleSmall,
                )
                // The star fades in or out with isPopular; its null contentDescription makes
                // accessibility services skip it.
                androidx.compose.animation.AnimatedVisibility(visible = info.isPopular) {
                    Icon(imageVector = Icons.Filled.Star, contentDescription = null)
                }
            }
            // The description uses medium emphasis and a smaller style than the title, with a 2dp
            // gap below the title.
            val description = stringResource(info.descriptionRes)
            MaterialTheme.typography
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp),
                color = emphasizeMedium(),
                style = typography.bodySmall,
            )
        }
    }
}
