/*
 * Shows the onboarding question about how the user feels after meals and stores the answer on the
 * shared sign-up user. ObMealsScreen gets the activity-scoped SignUpViewModel, collects its user
 * flow and hands the current mealsFeedback to MealsFeedbackContent. That content renders a title,
 * a description and one selectable item for each option in its map. A click goes through the
 * callback held by rememberActionState into an action that saves a copy of the user with the new
 * feedback, and the selected mark follows whatever mealsFeedback the collected flow then holds.
 */
package tech.torravel.walkfit.ui.onboarding.meals

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.fitapps_core_android.extention.getActivity
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.user.enums.MealsFeedback
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingTitleDescriptionItem
import tech.torravel.walkfit.ui.onboarding.views.items.TitleDescriptionItemData

@Composable
fun ObMealsScreen(
    modifier: Modifier = Modifier,
    // The view model is scoped to the hosting activity
    model: SignUpViewModel = run {
        val context = LocalContext.current
        // remember keeps the cast activity across recompositions; the cast throws if the context
        // does not resolve to a ComponentActivity.
        val activity = remember { context.getActivity() as ComponentActivity }
        // With the activity as store owner, every screen that asks for the model this way gets the
        // same SignUpViewModel instance, and so the same user across onboarding steps.
        viewModel(
            modelClass = SignUpViewModel::class.java,
            viewModelStoreOwner = activity,
            factory = activity.defaultViewModelProviderFactory
        )
    }
) {
    val delegate = rememberOnBoardingActionDelegate()
    val user = model.mutableUserFlow.collectAsState()

    MealsFeedbackContent(
        feedback = user.value.mealsFeedback,
        onSelectAction = rememberDebounceAction { mealsFeedback: MealsFeedback ->
            model.saveUser(model.mutableUser.copy(mealsFeedback = mealsFeedback))
            delegate.setOnFlowFinishedListener(null)
        },
        modifier = modifier
            .safeDrawingPadding()
            .fillMaxSize(1f)
    )
}

@Composable
fun MealsFeedbackContent(
    feedback: MealsFeedback?,
    onSelectAction: (MealsFeedback) -> Unit,
    modifier: Modifier = Modifier,
) {

    // Items call onSelectAction through this state's value when clicked, rather than capturing the
    // parameter directly.
    val onSelectCallback = rememberActionState<MealsFeedback>(onSelectAction)
    // The option-to-text map is built once while this composable stays in the composition; mapOf
    // keeps insertion order, so items appear in the order listed here, and only options present in
    // the map are shown.
    val cache = remember {
        mapOf(
            MealsFeedback.GET_SLEEPY to TitleDescriptionItemData(R.string.ob_meals_got_sleepy_offer),
            MealsFeedback.TIRED_AFTER_EAT to TitleDescriptionItemData(R.string.ob_meals_low_energy_offer),
            MealsFeedback.FEEL_NORMAL to TitleDescriptionItemData(R.string.ob_meals_ok_var),
            MealsFeedback.FEELING_ENERGIZED to TitleDescriptionItemData(R.string.ob_meals_energized_var)
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OnBoardingTitle(
            text = stringResource(R.string.ob_meals_title),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                .fillMaxWidth(1f)
        )

        MaterialTheme.typography
        // The extra typography must be a WalkExtraTypography; if any other instance is provided,
        // composition fails with an IllegalStateException.
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )

        // The description is centered and limited to three lines.
        AutoSizeText(
            text = stringResource(R.string.ob_meals_description),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 8.dp)
                .fillMaxWidth(1f),
            textAlign = TextAlign.Center,
            maxLines = 3,
            style = typography.bodyLarge,
        )

        // weight(1f) gives the scrolling list the height left under the title and description, and
        // spacedBy with CenterVertically keeps 12 dp gaps while centering the items when they fit.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize(1f)
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {

            for ((key, field) in cache) {
                // At most one item is marked selected, and none is when feedback is null; a click
                // passes that item's own key back to the callback.
                OnBoardingTitleDescriptionItem(
                    data = field,
                    selected = key == feedback,
                    onClick = { onSelectCallback.value(key) }
                )
            }
        }
    }
}
