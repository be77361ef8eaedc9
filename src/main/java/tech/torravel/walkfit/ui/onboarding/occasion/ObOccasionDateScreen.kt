/*
 * Shows the onboarding step where the user picks an occasion date. ObOccasionDateScreen reads the
 * stored date from the activity-scoped SignUpViewModel and passes it, with callbacks, to
 * ObOccasionDateScreenContent. That composable lays out a day, month and year picker, and each
 * picker change is written back through setOccasionDate. Both Next and Skip open the
 * OCCASION_RESULT inner screen, but Next stays disabled while the model holds no date. The
 * illustration is added only on tall screens.
 */
package tech.torravel.walkfit.ui.onboarding.occasion

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import java.time.LocalDate
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_core.utils.rememberStable
import tech.torravel.fitapps_compose_foundation.date_picker.DatePickerState
import tech.torravel.fitapps_compose_foundation.date_picker.rememberDatePickerState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.fitapps_compose_material2.ui.value_picker.ValuePicker
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.testania.testania_screen.onboarding.inner.InnerOnBoardingTestaniaFlowScreen
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.navigation.LocalOnBoardingNavigationController
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle

@Composable
fun ObOccasionDateScreen(
    modifier: Modifier = Modifier,
    // The view model is scoped to the hosting activity
    model: SignUpViewModel = run {
        val context = LocalContext.current
        // The activity lookup is remembered so it runs only once while this composable stays in
        // the composition. The cast throws if the host is not a ComponentActivity.
        val activity = remember { context.findActivity() as ComponentActivity }
        // Storing the model in the activity's ViewModelStore with a null key returns the instance
        // kept there, so the chosen date outlives this screen.
        viewModel(
            viewModelStoreOwner = activity,
            key = null,
            factory = activity.defaultViewModelProviderFactory,
        )
    },
) {
    val delegate = rememberOnBoardingActionDelegate()
    val navigator = LocalOnBoardingNavigationController.current
    // collectAsState recomposes the content on each date the flow emits. rememberStable wraps the
    // nullable value in an ImmutableHolder.
    ObOccasionDateScreenContent(
        holder = model.occasionDateFlow.collectAsState().value.rememberStable(),
        onDateSelected = { date -> model.setOccasionDate(date) },
        onNextClick = { navigator.navigateToInnerScreen(InnerOnBoardingTestaniaFlowScreen.OCCASION_RESULT, emptyArray(), null, null) },
        onSkipClick = { navigator.navigateToInnerScreen(InnerOnBoardingTestaniaFlowScreen.OCCASION_RESULT, emptyArray(), null, null) },
        modifier = modifier,
    )
}

@Composable
fun ObOccasionDateScreenContent(
    holder: ImmutableHolder<LocalDate?>,
    onDateSelected: (LocalDate) -> Unit,
    onNextClick: () -> Unit,
    onSkipClick: () -> Unit,
    modifier: Modifier
) {
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.toFloat()
    // The initial date is keyed on the stored value, so it is recomputed when the model's date
    // changes. A null value falls back to today plus two months.
    val initialDate = remember(holder.value) { holder.value ?: LocalDate.now().plusMonths(2) }
    // The bounds are remembered once, so the allowed range is today through two years ahead, as
    // measured on first composition. They do not shift while the screen stays composed.
    val minDate = remember { LocalDate.now() }
    val maxDate = remember { LocalDate.now().plusYears(2) }
    // Every date the picker reports is passed to onDateSelected, which writes it into the model
    // and so feeds the holder above.
    val state = rememberDatePickerState(
        date = initialDate,
        minDate = minDate,
        maxDate = maxDate,
        onDateChange = onDateSelected,
    )

    Column(
        modifier = modifier
            .safeDrawingPadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        OnBoardingTitle(
            text = stringResource(R.string.ob_occasion_title),
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Left,
        )

        AutoSizeTextString(
            text = stringResource(R.string.ob_occasion_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            textAlign = TextAlign.Center,
            maxLines = 4,
            style = walkExtraTypography().bodyLarge,
        )

        // On screens at least 740dp tall, a weighted spacer and the illustration are added. The
        // two weight(1f) spacers then split the free height evenly above and below the image.
        // Shorter screens keep only the lower spacer, which pushes the picker and buttons to the
        // bottom.
        if (screenHeightDp >= 740f) {
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = R.drawable.ob_occasion_illustration),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            )
        }

        Spacer(modifier = Modifier.weight(1f))
        DatePickerRow(
            state = state,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.8f)
        )

        // Next is usable only once the model holds a date.
        WalkButton(
            text = stringResource(R.string.common_button_next),
            onClick = onNextClick,
            enabled = holder.value != null,
            modifier = Modifier
                .padding(top = 20.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
        )

        // Skip is drawn at medium alpha and navigates like Next, but it does not require a date.
        MediumContentAlphaProvider {
            Text(
                text = stringResource(id = R.string.ob_occasion_btn_skip),
                modifier = Modifier
                    .clickable(onClick = onSkipClick)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                style = walkExtraTypography().bodyMedium,
                textAlign = TextAlign.Center,
                textDecoration = TextDecoration.Underline,
            )
        }
    }
}

/**
 * Resolves the theme's extra typography, which the bodyLarge and bodyMedium styles above rely on.
 * It throws IllegalStateException if that typography is missing or is not a WalkExtraTypography.
 */
@Composable
private fun walkExtraTypography(): WalkExtraTypography =
    LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

@Composable
fun DatePickerRow(
    state: DatePickerState,
    modifier: Modifier,
){
    // The three pickers sit side by side in day, month, year order and share a total weight of
    // 3.5. In a 360dp row, day and year each get about 103dp and month gets about 154dp.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ){
        ValuePicker(
            state = state.dayPickerState,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(1f),
        )
        ValuePicker(
            state = state.monthPickerState,
            modifier = Modifier
                .weight(1.5f)
                .fillMaxHeight(1f),
        )
        ValuePicker(
            state = state.yearPickerState,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(1f),
        )
    }
}
