/*
 * Shows the onboarding step where the user enters their current weight. ObWeightDScreen reads the
 * user from a sign-up view model shared with the activity and passes plain values and callbacks to
 * ObWeightDScreenContent. The content builds a weight picker state seeded with a default weight,
 * shows the formatted value, a BMI card and a next button. Picker changes are forwarded to the
 * view model's setters, while the screen renders from the collected user flow. WeightBmiInfo maps
 * the BMI to a category card, and two private helpers fetch the theme's extra colors and
 * typography from composition locals.
 */
package tech.torravel.walkfit.ui.onboarding.weight.current.d

import androidx.activity.ComponentActivity
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.user.enums.BmiType
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.shared.utils.rememberLambdaState
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.utils.ObDFlowValuePickerUtils
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle
import tech.torravel.walkfit.ui.onboarding.weight.base.WeightValuePicker
import tech.torravel.walkfit.ui.onboarding.weight.base.rememberWeightValuePickerState

/**
 * Stateful entry point: it owns the view model and analytics delegate and passes only values and
 * lambdas down, so the content composable can be driven without a view model.
 */
@Composable
fun ObWeightDScreen(
    modifier: Modifier = Modifier,
    viewModel: SignUpViewModel = run {
        // The view model is shared with the hosting activity
        val context = LocalContext.current
        // Remembered so the activity lookup runs once per composition; the hard cast throws
        // ClassCastException if the found activity is not a ComponentActivity.
        val activity = remember { context.findActivity() as ComponentActivity }
        // Using the activity as the ViewModelStoreOwner with a null key makes this return the same
        // SignUpViewModel instance that other composables scoped to the same activity get.
        viewModel(
            modelClass = SignUpViewModel::class.java,
            viewModelStoreOwner = activity,
            key = null,
            factory = null,
            extras = activity.defaultViewModelCreationExtras
        )
    }
) {
    val delegate = rememberOnBoardingActionDelegate()
    // Each new user emitted by the flow triggers recomposition with the updated height, weight,
    // units and sex.
    val user by viewModel.mutableUserFlow.collectAsState()
    // The 0.0 fallback only keeps the tracked weight non-null; the next button is disabled while
    // weight is null, so a normal click always reports a real value.
    ObWeightDScreenContent(
        height = user.height,
        weight = user.weight,
        units = user.unitsOrDefault,
        isMale = user.isMale,
        onNextClick = {
            delegate.trackContinueClick(
                "weight" to (user.weight ?: 0.0),
                "units" to user.unitsOrDefault.key,
            )
            delegate.setOnFlowFinishedListener(null)
        },
        onUnitsChange = { value ->
            viewModel.setUnits(value)
        },
        onWeightChange = { value ->
            viewModel.setWeight(value)
        },
        modifier = modifier
    )
}

/**
 * Stateless layout: every value arrives as a parameter and every change leaves through a callback.
 */
@Composable
fun ObWeightDScreenContent(
    height: Double?,
    weight: Double?,
    units: Units,
    isMale: Boolean,
    onNextClick: () -> Unit,
    onUnitsChange: (Units) -> Unit,
    onWeightChange: (Double) -> Unit,
    modifier: Modifier = Modifier
) {
    // The callbacks are wrapped in remembered holders and invoked through .value inside the
    // lambdas given to the picker and the button below.
    val onNextClickState = rememberLambdaState(onNextClick)
    val onUnitsChangeState = rememberActionState(
        action = onUnitsChange
    )
    val onWeightChangeState = rememberActionState(
        action = onWeightChange
    )
    Column(
        modifier = modifier
            .fillMaxSize()
            .navigationBarsPadding()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            OnBoardingTitle(
                text = stringResource(R.string.ob_weight_d_title),
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                2,
                style = MaterialTheme.typography.extraTypography<WalkExtraTypography>().heading,
            )
            // The picker starts from rememberDefaultWeight, built from the stored weight, height,
            // units and sex. Unit and weight edits are routed through the holders above rather
            // than captured directly.
            val weightState = rememberWeightValuePickerState(
                weight = ObDFlowValuePickerUtils.rememberDefaultWeight(
                    weight,
                    height,
                    units,
                    isMale
                ),
                userUnits = units,
                onUnitsChange = { value ->
                    onUnitsChangeState.value(value)
                },
                onWeightChange = { value ->
                    onWeightChangeState.value(value)
                }
            )
            // Keyed on the picker's selected units, so switching units fades from the old
            // formatted text to the new one; while no unit is selected nothing is drawn.
            Crossfade(targetState = weightState.unitsState.selectedValue) { crossfadeUnits ->
                if (crossfadeUnits == null) return@Crossfade
                Text(
                    text = weightState.buildValueText(crossfadeUnits),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.extraTypography<WalkExtraTypography>().display,
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // Recomputed only when height, weight, units or sex change. It is also computed while
            // weight is null, but the card is hidden in that case.
            val bmi = remember(height, weight, units, isMale) {
                ObDFlowValuePickerUtils.computeBmi(height, weight, units, isMale)
            }
            // Qualified so that the overload without the ColumnScope receiver is used
            androidx.compose.animation.AnimatedVisibility(
                visible = weight != null,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // While weight is null the card is hidden. AnimatedVisibility fades it in once a
                // weight exists and fades it out if weight becomes null again.
                WeightBmiInfo(
                    bmi = bmi,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            WeightValuePicker(
                state = weightState
            )
        }
        // Enabled only when a weight has been set, which gates moving on to the next step.
        WalkButton(
            text = stringResource(id = R.string.item_ob_next),
            onClick = {
                onNextClickState.value()
            },
            enabled = weight != null,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp)
                .fillMaxWidth()
        )
    }
}

@Composable
fun WeightBmiInfo(
    bmi: Double,
    modifier: Modifier = Modifier
) {
    // Maps the computed BMI to a display category. When fromBmi returns null, the elvis return
    // exits early, so no card is drawn at all, not even an empty background.
    val bmiInfo = remember(bmi) {
        when (BmiType.fromBmi(bmi)) {
            BmiType.NORMAL -> WeightBmiTypeInfo.NORMAL
            BmiType.OVERWEIGHT -> WeightBmiTypeInfo.OVERWEIGHT
            BmiType.OBESE -> WeightBmiTypeInfo.OBESE
            null -> null
        }
    } ?: return

    // Animates the card background between category colors when the BMI crosses into another
    // category, instead of snapping.
    val animatedBackgroundColor by animateColorAsState(
        targetValue = bmiInfo.backgroundColor()
    )
    // Throws IllegalStateException if the theme's extra colors are not WalkExtraColors.
    val colors = MaterialTheme.colors.extraColors<WalkExtraColors>()
    // animateContentSize smooths height changes when the title or description length differs
    // between categories.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                animatedBackgroundColor,
                MaterialTheme.shapes.small
            )
            .border(
                1.dp,
                colors.border,
                MaterialTheme.shapes.small
            )
            .animateContentSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Crossfades between emoji images when the category changes; the image is decorative, so
        // it has no content description.
        Crossfade(targetState = bmiInfo.emojiRes) { emojiRes ->
            Image(
                painter = painterResource(id = emojiRes),
                contentDescription = null,
                modifier = Modifier
            )
        }
        // Caps the text block at 124.dp tall. The AutoSizeText calls below receive 8.sp as their
        // minimum font size.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp)
                .padding(end = 16.dp)
                .heightIn(max = 124.dp)
        ) {
            // The title resource is formatted with the BMI value as its argument, so it updates
            // with every BMI change even inside one category.
            AutoSizeText(
                text = stringResource(id = bmiInfo.titleRes, bmi),
                modifier = Modifier
                    .fillMaxWidth(),
                style = MaterialTheme.typography.extraTypography<WalkExtraTypography>().subtitle,
                minFontSize = 8.sp,
            )
            AutoSizeText(
                text = stringResource(id = bmiInfo.descriptionRes),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp),
                style = MaterialTheme.typography.extraTypography<WalkExtraTypography>().caption,
                minFontSize = 8.sp,
            )
        }
    }
}

// Extra colors are provided through a composition local next to the material theme
@Composable
private inline fun <reified T> Colors.extraColors(): T =
    LocalExtraColors.current as? T ?: throw IllegalStateException(
        "No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
    )

// Extra typography is provided through a composition local next to the material theme
@Composable
private inline fun <reified T> Typography.extraTypography(): T =
    LocalExtraTypography.current as? T ?: throw IllegalStateException(
        "No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
    )
