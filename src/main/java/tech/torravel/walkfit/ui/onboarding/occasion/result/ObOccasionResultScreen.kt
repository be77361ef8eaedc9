/*
 * Renders the result of the occasion step from two view models: the activity-scoped
 * SignUpViewModel supplies the occasion, the date and the user, and ObOccasionResultViewModel
 * receives the user and a formatted date through setData and exposes weight subtitle data. The
 * stateful ObOccasionResultScreen collects those flows and passes plain values to the stateless
 * ObOccasionResultScreenContent. That content stacks AmazeMessage, an optional weight line and the
 * Next button.
 */
package tech.torravel.walkfit.ui.onboarding.occasion.result

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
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
import androidx.lifecycle.viewmodel.compose.viewModel
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.models.testania.testania_screen.onboarding.OnBoardingTestaniaFlowScreen
import tech.torravel.walkfit.models.user.enums.Occasion
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle

/**
 * The occasion result step: the chosen occasion and, once a date is picked, the target weight and
 * that date; Next moves the flow on. Written from its callers (the inner destinations and the
 * restart lambdas beside it) and [ObOccasionResultViewModel].
 */
@Composable
fun ObOccasionResultScreen(
    modifier: Modifier = Modifier,
    // The answers live in the activity's view model, as on the occasion screens.
    signUpViewModel: SignUpViewModel = run {
        val context = LocalContext.current
        // A host that is not a ComponentActivity makes this cast throw; with the activity as
        // owner, every screen that asks for SignUpViewModel this way shares one instance.
        val activity = remember { context.findActivity() as ComponentActivity }
        viewModel(
            viewModelStoreOwner = activity,
            factory = activity.defaultViewModelProviderFactory,
        )
    },
    viewModel: ObOccasionResultViewModel = hiltViewModel(),
) {
    // The delegate keys both remember calls below, so the subtitle lookup and the continue lambda
    // are rebuilt only when a different delegate comes back.
    val actionDelegate = rememberOnBoardingActionDelegate()
    val occasion by signUpViewModel.occasionFlow.collectAsState()
    val date by signUpViewModel.occasionDateFlow.collectAsState()
    val subtitleData by viewModel.weightSubtitleData.collectAsState()

    // Keyed on the date, this effect reruns for each new date and returns at once while the date
    // is null, so setData never gets a missing date.
    LaunchedEffect(date) {
        val picked = date ?: return@LaunchedEffect
        // mutableUser is read when the effect runs, so a change to the user with no change to the
        // date does not call setData again; the date is formatted in the device locale's medium
        // style.
        viewModel.setData(
            user = signUpViewModel.mutableUser,
            formattedDate = picked.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)),
        )
    }

    // The subtitle variant comes with the occasion screen's config.
    val subtitle = remember(actionDelegate) {
        // If the flow data has no OCCASION entry, or its config is another type, the as? cast
        // yields null and DEFAULT is used.
        val config = actionDelegate.flow.data
            .find { it.screen == OnBoardingTestaniaFlowScreen.OCCASION }
            ?.screenConfig as? ScreenConfig.Occasion.NoVersion
        config?.subtitle ?: ScreenConfig.Occasion.NoVersion.Subtitle.DEFAULT
    }

    // graphStyle is passed as null, and Next only passes null to the delegate's
    // setOnFlowFinishedListener.
    ObOccasionResultScreenContent(
        subtitle = subtitle,
        graphStyle = null,
        subtitleData = subtitleData,
        occasion = occasion,
        onContinue = remember(actionDelegate) { { actionDelegate.setOnFlowFinishedListener(null) } },
        modifier = modifier,
    )
}

/** [graphStyle] is not drawn: the weight graph's source is in no file of the tree. */
@Composable
fun ObOccasionResultScreenContent(
    subtitle: ScreenConfig.Occasion.NoVersion.Subtitle,
    graphStyle: OccasionWeightGraphStyle?,
    subtitleData: OccasionWeightSubtitleData?,
    occasion: Occasion?,
    onContinue: () -> Unit,
    modifier: Modifier,
) {
    // safeDrawingPadding is applied before fillMaxSize and padding, so the 16dp inset sits inside
    // the system bars and cutouts rather than under them.
    Column(
        modifier = modifier
            .safeDrawingPadding()
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AmazeMessage(subtitle, occasion, Modifier.fillMaxWidth())
        // While subtitleData is null the weight line is left out; once present, the string
        // resource takes the formatted weight and then the formatted date as its two arguments.
        if (subtitleData != null) {
            Text(
                text = stringResource(
                    R.string.ob_occasion_result_subtitle,
                    subtitleData.formattedWeight,
                    subtitleData.formattedDate,
                ),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
        }
        // The weighted spacer takes all leftover height, which pushes the button to the bottom of
        // the column.
        Spacer(modifier = Modifier.weight(1f))
        WalkButton(
            text = stringResource(R.string.common_button_next),
            onClick = onContinue,
            enabled = true,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/** The title: with no occasion chosen, or "no special occasion", the plain one. */
@Composable
fun AmazeMessage(
    subtitle: ScreenConfig.Occasion.NoVersion.Subtitle,
    occasion: Occasion?,
    modifier: Modifier,
) {
    // This when is an expression with no else, so it must be exhaustive; a new Subtitle value will
    // not compile until it gets a branch here.
    val text = when (subtitle) {
        ScreenConfig.Occasion.NoVersion.Subtitle.DEFAULT ->
            if (occasion == null || occasion == Occasion.NoSpecial) {
                stringResource(R.string.ob_occasion_result_title)
            } else {
                stringResource(R.string.ob_occasion_result_title_occasion)
            }
    }
    OnBoardingTitle(text = text, modifier = modifier)
}
