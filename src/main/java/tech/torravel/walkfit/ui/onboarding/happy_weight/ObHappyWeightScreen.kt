/*
 * Shows the onboarding question about the user's happy weight as a title above a scrollable column
 * of selectable option cards. HappyWeightScreen collects the user from the activity-scoped
 * SignUpViewModel and passes the stored answer down. It also builds the selection handler, which
 * saves a copy of the user with the chosen answer and then calls setOnFlowFinishedListener(null)
 * on the onboarding action delegate. HappyWeightContent keeps no selection state of its own: the
 * highlighted card always follows the happyWeightFeedback value read from the user flow.
 */
package tech.torravel.walkfit.ui.onboarding.happy_weight

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import tech.torravel.fitapps_compose_core.utils.debounce
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.R
import tech.torravel.walkfit.models.user.enums.HappyWeightFeedback
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingSimpleItem
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingSimpleItemData

@Composable
fun HappyWeightScreen(
    modifier: Modifier = Modifier,
    // The view model is shared with the hosting activity.
    viewModel: SignUpViewModel = run {
        // The activity is looked up once and passed as the store owner, so every screen in that
        // activity gets the same SignUpViewModel; the cast throws if the host is not a
        // ComponentActivity.
        val context = LocalContext.current
        val activity = remember { context.findActivity() as ComponentActivity }
        viewModel(SignUpViewModel::class.java, activity, null, activity.defaultViewModelProviderFactory)
    },
) {
    val onboardingScreenAction = rememberOnBoardingActionDelegate()
    // Each new user emitted by the flow recomposes the screen, which moves the highlight to the
    // newly saved answer.
    val user by viewModel.mutableUserFlow.collectAsState()
    val screenModifier = modifier
        .navigationBarsPadding()
        .fillMaxSize(1f)

    // Keyed remember keeps the same lambda across recompositions. The answer is stored before
    // the next screen opens so the next step already sees it.
    val onSelectEvent = remember(viewModel, onboardingScreenAction) {
        { feedback: HappyWeightFeedback ->
            viewModel.saveUser(viewModel.mutableUser.copy(happyWeightFeedback = feedback))
            onboardingScreenAction.setOnFlowFinishedListener(null)
        }
    }.debounce()

    // A null feedback matches no map key, so no card is shown as selected.
    HappyWeightContent(
        feedback = user.happyWeightFeedback,
        onSelectEvent = onSelectEvent,
        modifier = screenModifier,
    )
}

@Composable
private fun HappyWeightContent(
    feedback: HappyWeightFeedback?,
    onSelectEvent: (HappyWeightFeedback) -> Unit,
    modifier: Modifier,
) {
    // Each click reads the handler through .value at click time, so card lambdas keep calling the
    // latest onSelectEvent without being rebuilt.
    val localOnAction = rememberActionState(onSelectEvent)
    val itemsMap = OnBoardingSimpleItemData.rememberHappyWeightItems()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        OnBoardingTitle(
            text = stringResource(R.string.happy_weight_feedback_title),
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(1f),
        )

        // weight(1f) gives the list all height left under the title, and verticalScroll lets the
        // cards scroll when they do not fit.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize(1f)
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each entry is destructured into the answer (item) and its card data, and the card is
            // marked selected when that answer equals feedback.
            itemsMap.forEach { (item, data) ->
                val isSelected = item == feedback

                // Keyed on the holder and the answer, so each card keeps one stable click lambda
                // across recompositions.
                val onClick = remember(localOnAction, item) {
                    { localOnAction.value(item) }
                }

                OnBoardingSimpleItem(
                    item = data,
                    onClick = onClick,
                    selected = isSelected,
                )
            }
        }
    }
}

/**
 * Renders the list with BETWEEN_1_2_YEARS highlighted and a no-op selection handler, so no view
 * model is needed.
 */
@Preview
@Composable
private fun HappyWeightContentPreview() {
    HappyWeightContent(
        feedback = HappyWeightFeedback.BETWEEN_1_2_YEARS,
        onSelectEvent = {},
        modifier = Modifier.fillMaxSize(1f),
    )
}
