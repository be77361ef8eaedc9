/*
 * Shows the onboarding height step, where the user picks a height in metric or imperial units.
 * ObHeightDScreen reads the profile flow from the activity-scoped SignUpViewModel and hands
 * height, units and isMale to ObHeightDScreenContent, which is stateless and talks back only
 * through callbacks. The content builds a HeightValuePickerState from those values; the pickers
 * edit that state, edits go to the model through onUnitsChange and onHeightChange, and the new
 * profile value comes back down on the next recomposition. The selected unit decides, through
 * Crossfade, which height label and which pickers are shown. Every composable here requires the
 * theme to provide WalkExtraTypography, and HeightHint also requires WalkExtraColors.
 */
package tech.torravel.walkfit.ui.onboarding.height.dscreen

import androidx.activity.ComponentActivity
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import tech.torravel.fitapps_compose_material2.ui.value_picker.ValuePicker
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.appContentColor
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.shared.utils.rememberLambdaState
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.height.HeightValuePickerState
import tech.torravel.walkfit.ui.onboarding.height.rememberHeightValuePickerState
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle

/**
 * Connects the view model to the stateless content. Because the store owner is the activity, every
 * call in the same activity gets the same SignUpViewModel instance, so values set here stay in the
 * shared profile after the screen leaves.
 */
@Composable
fun ObHeightDScreen(
    modifier: Modifier = Modifier,
    model: SignUpViewModel = run {
        // The view model is scoped to the hosting activity
        val context = LocalContext.current
        // Remembered so the activity lookup runs only once. The cast throws unless the found
        // activity is a ComponentActivity.
        val activity = remember { context.findActivity() as ComponentActivity }
        viewModel<SignUpViewModel>(
            viewModelStoreOwner = activity,
            factory = activity.defaultViewModelProviderFactory
        )
    },
) {
    val delegate = rememberOnBoardingActionDelegate()
    // collectAsState with no initial value needs a StateFlow, so the first composition already
    // sees the current profile; each read of .value below subscribes to later updates.
    val profileState = model.mutableUserFlow.collectAsState()

    ObHeightDScreenContent(
        height = profileState.value.height,
        units = profileState.value.unitsOrDefault,
        isMale = profileState.value.isMale,
        onContinueClick = remember(delegate, profileState) {
            {
                // The 0.0 fallback applies only if height is null at click time. The button is
                // disabled in that case, so normally the stored height is what gets tracked.
                delegate.trackContinueClick(
                    "height" to (profileState.value.height ?: 0.0),
                    "units" to profileState.value.unitsOrDefault.key,
                )
                delegate.setOnFlowFinishedListener(null)
            }
        },
        onUnitsChange = remember(model) { model::setUnits },
        onHeightChange = remember(model) { model::setHeight },
        modifier = modifier
    )
}

/**
 * Takes all data as parameters and holds none of its own. It can therefore run with fixed values
 * and plain lambdas, without a view model.
 */
@Composable
fun ObHeightDScreenContent(
    height: Double?,
    units: Units,
    isMale: Boolean,
    onContinueClick: () -> Unit,
    onUnitsChange: (newUnits: Units) -> Unit,
    onHeightChange: (newHeightValue: Double) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The callbacks are kept in holders and read through .value only when invoked. The remembered
    // wrappers below are keyed on the holders, so a caller passing a new lambda each recomposition
    // does not give the picker state or the button a new callback.
    val onContinueClickState = rememberLambdaState(onContinueClick)
    val onUnitsChangeState = rememberActionState(onUnitsChange)
    val onHeightChangeState = rememberActionState(onHeightChange)

    // The outer column stacks a weighted, scrolling body above the button. This keeps the Continue
    // button pinned at the bottom, outside the scroll area.
    Column(
        modifier = modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this body all the height the button does not use; verticalScroll lets
        // the content scroll when that height is too small.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val title = stringResource(id = R.string.height_picker_title)
            // The safe cast turns a theme that provides some other typography type into an
            // IllegalStateException with a descriptive message. The same check is repeated
            // wherever a WalkExtraTypography style is needed in this file.
            val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )

            OnBoardingTitle(
                text = title,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                maxLines = 2,
                style = titleTypography.title
            )

            // The picker state is built from the profile's height and units; isMale picks the
            // default height. Edits flow back to the model only through onUnitsChange and
            // onHeightChange.
            val heightPickerState = rememberHeightValuePickerState(
                height = height,
                userUnits = units,
                useDefaultHeight = isMale,
                onUnitsChange = remember(onUnitsChangeState) { { onUnitsChangeState.value(it) } },
                onHeightChange = remember(onHeightChangeState) { { onHeightChangeState.value(it) } }
            )

            // Crossfade gives each layer its own unit. During a unit switch, the fading-out text
            // is built with the old unit and the fading-in text with the new one. A null selection
            // shows no label.
            Crossfade(
                targetState = heightPickerState.unitsState.selectedValue
            ) { viewUnit ->
                if (viewUnit != null) {
                    // The label is derived from the picker state rather than the height parameter,
                    // so it follows the pickers while they scroll.
                    val heightText = heightPickerState.buildValueLabel(viewUnit)
                    val valueTypography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )

                    Text(
                        text = heightText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 16.dp),
                        textAlign = TextAlign.Center,
                        style = valueTypography.valueDisplay
                    )
                }
            }

            // This spacer and the one after the hint have equal weights, so leftover height is
            // split evenly above and below the hint.
            Spacer(modifier = Modifier.weight(1f))

            HeightHint(
                Modifier.padding(horizontal = 16.dp)
            )

            Spacer(modifier = Modifier.weight(1f))

            // Receives the same state object as the label above, so a picker change and the label
            // stay in step.
            HeightValuePickers(heightPickerState)
        }

        // Enabled only once the profile holds a height, which happens after the model's setHeight
        // has stored a value from the pickers.
        WalkButton(
            text = stringResource(id = R.string.common_continue),
            onClick = remember(onContinueClickState) { { onContinueClickState.value() } },
            enabled = height != null,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * The row's height is its width divided by 1.5, so a 360dp-wide screen gives 240dp. The two
 * weights sum to 1, giving about 236dp for the value pickers and 124dp for the unit picker.
 */
@Composable
internal fun HeightValuePickers(
    state: HeightValuePickerState,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .aspectRatio(1.5f)
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Switches on the selected unit, as the height text above does.
        Crossfade(
            targetState = state.unitsState.selectedValue,
            modifier = Modifier
                .weight(0.65555555f)
                .fillMaxHeight()
        ) { viewUnit ->
            when (viewUnit) {
                // A null selected unit falls through to the empty else branch and leaves the left
                // area blank.
                Units.IMPERIAL -> ImperialValuePickers(state, Modifier.fillMaxSize())
                Units.METRIC -> MetricValuePicker(state, Modifier.fillMaxSize())
                else -> {}
            }
        }

        // The unit picker stays visible whatever unit is selected; changing it here swaps the
        // pickers on the left through the Crossfade above.
        SecondaryValuePicker(
            state = state,
            modifier = Modifier
                .weight(0.34444445f)
                .fillMaxHeight()
        )
    }
}

/**
 * Shows a single picker bound to cmState. Its 72dp start padding shifts the values toward the unit
 * column, and prefixContent fills the whole picker area with a background composable.
 */
@Composable
internal fun MetricValuePicker(
    state: HeightValuePickerState,
    modifier: Modifier = Modifier
) {
    val pickerTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

    ValuePicker(
        state = state.cmState,
        modifier = modifier,
        contentPadding = PaddingValues(
            start = 72.dp,
            end = 16.dp,
            top = 16.dp,
            bottom = 16.dp,
        ),
        textStyle = pickerTypography.picker,
        textColor = appContentColor(),
        textSize = 18.sp,
        contentAlignment = Alignment.CenterHorizontally,
        prefixContent = { Box(Modifier.fillMaxSize()) { pickerStartPaddedBackground() } }
    )
}

@Composable
internal fun ImperialValuePickers(
    state: HeightValuePickerState,
    modifier: Modifier = Modifier
) {
    // The weights 0.6694915 and 0.33050847 sum to about 1. Of a 236dp area, feet get about 158dp
    // and inches about 78dp.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        val feetTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )

        // Feet are aligned to the end with 20dp end padding, and inches to the start with 20dp
        // start padding. The two number columns therefore sit on either side of the split with a
        // 40dp gap between them.
        ValuePicker(
            state = state.footState,
            modifier = Modifier
                .weight(0.6694915f)
                .fillMaxHeight(),
            contentPadding = PaddingValues(
                start = 16.dp,
                end = 20.dp,
                top = 16.dp,
                bottom = 16.dp,
            ),
            textStyle = feetTypography.picker,
            textColor = appContentColor(),
            textSize = 18.sp,
            contentAlignment = Alignment.End,
            prefixContent = { Box(Modifier.fillMaxSize()) { pickerTopPaddedBackground() } }
        )

        val inchesTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )

        // Bound to inchState with no end padding, so the inch values run up to the unit picker.
        // Its background composable differs from the feet picker's.
        ValuePicker(
            state = state.inchState,
            modifier = Modifier
                .weight(0.33050847f)
                .fillMaxHeight(),
            contentPadding = PaddingValues(
                start = 20.dp,
                end = 0.dp,
                top = 16.dp,
                bottom = 16.dp
            ),
            textStyle = inchesTypography.picker,
            textColor = appContentColor(),
            textSize = 18.sp,
            contentAlignment = Alignment.Start,
            prefixContent = { Box(Modifier.fillMaxSize()) { pickerFullBackground() } }
        )
    }
}

/**
 * Edits unitsState, the same state whose selectedValue drives both Crossfades. Unlike the value
 * pickers, it uses zero top and bottom padding.
 */
@Composable
internal fun SecondaryValuePicker(
    state: HeightValuePickerState,
    modifier: Modifier = Modifier
) {
    val pickerTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

    ValuePicker(
        state = state.unitsState,
        modifier = modifier,
        contentPadding = PaddingValues(
            start = 18.dp,
            end = 16.dp,
            top = 0.dp,
            bottom = 0.dp
        ),
        textStyle = pickerTypography.picker,
        textColor = appContentColor(),
        textSize = 18.sp,
        contentAlignment = Alignment.Start,
        prefixContent = { Box(Modifier.fillMaxSize()) { pickerBottomPaddedBackground() } }
    )
}

/**
 * Draws a bordered row with an icon and two texts; the border colour comes from WalkExtraColors,
 * checked the same way as the typography.
 */
@Composable
fun HeightHint(
    modifier: Modifier = Modifier
) {
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                shape = MaterialTheme.shapes.small,
                color = extraColors.border
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Color.Unspecified draws the drawable in its own colours instead of tinting it.
        Icon(
            painter = painterResource(id = R.drawable.im_height_picker_hint),
            contentDescription = null,
            modifier = Modifier
                .padding(8.dp)
                .size(28.dp)
                .heightIn(max = 124.dp),
            tint = Color.Unspecified
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp)
                .padding(end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val hintTitle = stringResource(id = R.string.height_picker_hint_title)
            val hintTitleTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )

            // Both hint texts pass 8sp as minFontSize to AutoSizeText.
            AutoSizeText(
                text = hintTitle,
                modifier = Modifier.fillMaxWidth(),
                style = hintTitleTypography.hintTitle,
                minFontSize = 8.sp
            )

            val hintDescription = stringResource(id = R.string.height_picker_hint_description)
            val hintBodyTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )

            AutoSizeText(
                text = hintDescription,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp),
                style = hintBodyTypography.hintBody,
                minFontSize = 8.sp
            )
        }
    }
}
