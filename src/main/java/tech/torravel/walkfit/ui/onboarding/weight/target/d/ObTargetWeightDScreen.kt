/*
 * Shows the onboarding step where the user picks a target weight, backed by a sign-up view model
 * scoped to the activity. ObTargetWeightDScreen collects the model's user state, turns it into
 * plain values and callbacks, and hands them to ObTargetWeightDScreenContent, which renders them
 * without touching the model. Picker changes flow back through setTargetWeight and setUnits. The
 * model then emits new state, and the screen recomposes with the stored target. The content
 * compares that target with a reference weight to show nothing, a percentage banner drawn by
 * WeightLossBanner, or an error text, and enables the next button only when the banner is shown.
 */
package tech.torravel.walkfit.ui.onboarding.weight.target.d

import androidx.activity.ComponentActivity
import androidx.compose.animation.animateColor
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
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
import tech.torravel.walkfit.domain.model.enums.WeightLossGroup
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.shared.utils.rememberLambdaState
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.utils.ObDFlowValuePickerUtils
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle
import tech.torravel.walkfit.ui.onboarding.weight.base.WeightValuePicker
import tech.torravel.walkfit.ui.onboarding.weight.base.rememberWeightValuePickerState

/**
 * Holds no UI state of its own: every value shown comes from the model's user flow, and every
 * change goes back through the model's setters, so the picker and the stored target stay in step
 * across recompositions.
 */
@Composable
fun ObTargetWeightDScreen(
    modifier: Modifier = Modifier,
    model: SignUpViewModel = run {
        // The view model is shared with the hosting activity
        val context = LocalContext.current
        // remember keeps the activity lookup to the first composition, and the cast throws unless
        // the lookup yields a ComponentActivity.
        val activity = remember { context.findActivity() as ComponentActivity }
        viewModel(viewModelStoreOwner = activity)
    }
) {
    val delegate = rememberOnBoardingActionDelegate()

    // Each emission of the flow recomposes this function, so the values read below reflect the
    // latest model state.
    val state by model.mutableUserFlow.collectAsState()

    val height = state.height
    val targetWeight = state.targetWeight
    val weight = state.weight
    val units = state.unitsOrDefault
    val isMale = state.isMale
    // Tracks the target from this composition, then opens the flow's next screen.
    val onNextClick = {
        delegate.trackContinueClick("target_weight" to (state.targetWeight ?: 0.0))
        delegate.setOnFlowFinishedListener(null)
    }
    // Each change is written straight to the model, and the new target comes back through the flow
    // into the content as targetWeight.
    val onTargetWeightChange: (Double) -> Unit = { model.setTargetWeight(it) }
    val onUnitsChange: (Units) -> Unit = { model.setUnits(it) }
    // Arguments are passed by position, so their order must match the content's parameter list,
    // where targetWeight comes before height and height before weight.
    ObTargetWeightDScreenContent(
        targetWeight,
        height,
        weight,
        units,
        isMale,
        onNextClick,
        onTargetWeightChange,
        onUnitsChange,
        modifier
    )
}

@Composable
fun ObTargetWeightDScreenContent(
    targetWeight: Double?,
    height: Double?,
    weight: Double?,
    units: Units,
    isMale: Boolean,
    onNextClick: () -> Unit,
    onTargetWeightChange: (Double) -> Unit,
    onUnitsChange: (Units) -> Unit,
    modifier: Modifier = Modifier
) {
    // The picker callbacks and the button's click handler call these holders through .value when
    // they run, instead of capturing the parameters directly.
    val onNextClickState = rememberLambdaState(onNextClick)
    val onTargetWeightChangeState = rememberActionState(onTargetWeightChange)
    val onUnitsChangeState = rememberActionState(onUnitsChange)
    // Uses the stored target when there is one, otherwise a default from getDefaultWeight. Because
    // targetWeight is a key, every target the model stores recomputes this value. That value is
    // given to the picker and used in the percentage below.
    val initialTargetWeight = remember(targetWeight, height, weight, units, isMale) {
        targetWeight ?: ObDFlowValuePickerUtils.getDefaultWeight(weight, height, units, isMale)
    }
    val pickerState = rememberWeightValuePickerState(
        weight = initialTargetWeight,
        userUnits = units,
        onWeightChange = { onTargetWeightChangeState.value(it) },
        onUnitsChange = { onUnitsChangeState.value(it) }
    )
    // Reference weight that both the loss percentage and the validity check below measure against.
    val currentWeight = ObDFlowValuePickerUtils.rememberDefaultWeight(weight, height, units, isMale)
    // The percentage is truncated toward zero by toInt. With a reference of 80 and a target of
    // 70.5, (9.5 * 100) / 80 = 11.875 gives 11, and a target above the reference gives a negative
    // value. A reference of 0 divides a Double by zero, so the value before toInt is not finite.
    val weightLossPercent = remember(currentWeight, initialTargetWeight) {
        ((currentWeight - initialTargetWeight) * 100.0F / currentWeight).toInt()
    }

    // Stays EMPTY until a target is stored. It is VALID_VALUE only when the target is strictly
    // below the reference weight, and ERROR otherwise. With a reference of 80, a target of 79.9 is
    // valid, while 80 or 85 is an error.
    val screenState = remember(targetWeight, weightLossPercent) {
        when {
            targetWeight == null -> ScreenState.EMPTY
            targetWeight < currentWeight -> ScreenState.VALID_VALUE
            else -> ScreenState.ERROR
        }
    }

    // The outer column reserves the navigation bar inset and keeps the next button outside the
    // scrolling area, so the button stays at the bottom.
    Column(
        modifier = modifier
            .fillMaxSize()
            .navigationBarsPadding()
    ) {
        // weight(1f) gives this scrolling column all the height left over after the button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // Set title text
            OnBoardingTitle(
                text = stringResource(R.string.ob_screen_d_flow_weight_model_title),
                style = MaterialTheme.typography.walkExtra.displayLarge,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                maxLines = 2
            )

            // Selected weight, re-animated when the units change
            Crossfade(pickerState.unitsState.selectedValue) { pickerUnits ->
                if (pickerUnits != null) {
                    // Formats the picker's value for the units this crossfade frame is drawing, so
                    // during a units change both the old and the new text are shown while they
                    // fade.
                    Text(
                        text = pickerState.buildValueText(pickerUnits),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.walkExtra.displayMedium
                    )
                }
            }

            // Only with a valid value does an extra flexible spacer sit above the banner, sharing
            // the free height with the spacer further down.
            if (screenState == ScreenState.VALID_VALUE) {
                Spacer(modifier = Modifier.weight(1f))
            }
            // Fades between the banner, the error text and an empty slot as the screen state
            // changes.
            Crossfade(screenState, Modifier.fillMaxWidth()) {
                when (it) {
                    ScreenState.VALID_VALUE -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            // The banner receives only the percentage computed above, not the raw
                            // weights.
                            WeightLossBanner(
                                currentWeightLoss = weightLossPercent,
                                modifier = Modifier.padding(horizontal = 16.dp)
                            )
                        }
                    }
                    ScreenState.ERROR -> {
                        Text(
                            text = stringResource(R.string.ob_screen_d_flow_weight_model_subtitle_worldwide),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 32.dp),
                            textAlign = TextAlign.Center,
                            color = MaterialTheme.colors.primary,
                            style = MaterialTheme.typography.walkExtra.bodyMedium
                        )
                    }
                    // No target stored yet, so this slot stays empty.
                    ScreenState.EMPTY -> {}
                }
            }
            // Pushes the picker toward the bottom of the scrolling column.
            Spacer(modifier = Modifier.weight(1f))
            WeightValuePicker(pickerState)
        }

        // Set button...
        WalkButton(
            text = stringResource(id = R.string.common_next),
            onClick = { onNextClickState.value() },
            enabled = screenState == ScreenState.VALID_VALUE,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp)
                .fillMaxWidth(),
        )
    }
}

/**
 * Draws nothing when the percentage maps to no group. Otherwise it shows the group's emoji, a
 * coloured group name followed by the formatted header, and the group description, animating
 * colours and size when the group changes.
 */
@Composable
fun WeightLossBanner(
    currentWeightLoss: Int,
    modifier: Modifier = Modifier
) {
    val group = remember(currentWeightLoss) {
        // WeightLossGroup.fromIndex decides which percentages fall into which group. Each group
        // maps to the info entry of the same name, and null leaves the banner out.
        when (WeightLossGroup.fromIndex(currentWeightLoss)) {
            WeightLossGroup.EASY_WIN -> WeightLossGroupInfo.EASY_WIN
            WeightLossGroup.REALISTIC_TARGET -> WeightLossGroupInfo.REALISTIC_TARGET
            WeightLossGroup.HEALTH_BENEFITS -> WeightLossGroupInfo.HEALTH_BENEFITS
            WeightLossGroup.CHALLENGING_GOAL -> WeightLossGroupInfo.CHALLENGING_GOAL
            null -> null
        }
    }
    group ?: return
    // Both colour animations below follow this one transition, so the background and the group
    // name colour change together, each with a spring, whenever the group changes.
    val transition = updateTransition(
        targetState = group,
        label = "Animate changing Weight Loss group"
    )
    val animatedBannerBackground by transition.animateColor(
        transitionSpec = { spring() }
    ) { state ->
        state.backgroundColor()
    }
    val animatedGroupNameColor by transition.animateColor(
        transitionSpec = { spring() }
    ) { state ->
        state.groupNameColor()
    }

    // Set banner background...
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = animatedBannerBackground,
                shape = MaterialTheme.shapes.small
            )
            .border(
                width = 1.dp,
                color = MaterialTheme.colors.walkExtra.borderColor,
                shape = MaterialTheme.shapes.small
            )
            .animateContentSize()
    ) {
        // Add emoji...
        Crossfade(targetState = group.emojiRes) { emojiRes ->
            Image(
                painter = painterResource(id = emojiRes),
                contentDescription = null
            )
        }
        // heightIn caps the text column at 124.dp, and both AutoSizeText calls below get a
        // minFontSize of 8.sp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp)
                .padding(end = 16.dp)
                .heightIn(max = 124.dp)
        ) {
            // Set description header...
            val header = stringResource(
                R.string.ob_screen_d_flow_weight_model_banner_header,
                currentWeightLoss
            )
            val groupName = stringResource(id = group.groupNameRes)
            // animatedGroupNameColor is a key, so the annotated string is rebuilt on every frame
            // of the colour animation, which lets the group name follow the transition.
            val headerText = remember(header, groupName, animatedGroupNameColor) {
                buildAnnotatedString {
                    // Only the group name gets the animated colour, while the space and the header
                    // keep the colour of the text style.
                    withStyle(style = SpanStyle(animatedGroupNameColor)) {
                        append(groupName)
                    }
                    append(' ')
                    // The header is the string resource formatted with the truncated loss
                    // percentage as its argument.
                    append(header)
                }
            }
            AutoSizeText(
                text = headerText,
                style = MaterialTheme.typography.walkExtra.subtitleMedium,
                minFontSize = 8.sp,
                modifier = Modifier.fillMaxWidth(),
            )

            // Set description text...
            AutoSizeText(
                text = stringResource(id = group.descriptionRes),
                minFontSize = 8.sp,
                style = MaterialTheme.typography.walkExtra.bodyMedium,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp),
            )
        }
    }
}

// App typography provided through LocalExtraTypography
private val Typography.walkExtra: WalkExtraTypography
    /**
     * Throws IllegalStateException both when the local holds no extra typography and when it holds
     * one of another type, because as? turns either case into null. It therefore works only inside
     * a theme that provides a WalkExtraTypography.
     */
    @Composable
    get() = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraTypography::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )

// App colors provided through LocalExtraColors
private val Colors.walkExtra: WalkExtraColors
    /**
     * Same lookup for colours: it throws unless LocalExtraColors holds a WalkExtraColors.
     */
    @Composable
    get() = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraColors::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
