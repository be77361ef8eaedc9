/*
 * Shows the onboarding step where the user picks an occasion, and passes the choice to the
 * activity-scoped SignUpViewModel. OccasionScreen reads the current occasion from the model's flow
 * and builds a click handler. It hands both to the stateless OccasionList, which draws a title, a
 * description and one row per entry of occasionItems. A tapped row reports its Occasion to the
 * handler, which calls selectOccasion with two callbacks. Each callback logs a different analytics
 * event through the action delegate, and both open the same OCCASION_RESULT inner screen.
 */
package tech.torravel.walkfit.ui.onboarding.occasion

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.testania.testania_screen.onboarding.inner.InnerOnBoardingTestaniaFlowScreen
import tech.torravel.walkfit.models.user.enums.Occasion
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.navigation.LocalOnBoardingNavigationController
import tech.torravel.walkfit.ui.onboarding.navigation.OnBoardingScreenNavigator
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingSimpleItem
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingSimpleItemData

@Composable
fun OccasionScreen(
    modifier: Modifier = Modifier,
    model: SignUpViewModel = run {
        // The view model is shared with the hosting activity
        val context = LocalContext.current
        // The plain cast requires the hosting activity to be a ComponentActivity and throws
        // otherwise; remember keeps the lookup from running again on recomposition.
        val activity = remember { context.findActivity() as ComponentActivity }
        viewModel(
            viewModelStoreOwner = activity,
            factory = activity.defaultViewModelProviderFactory,
        )
    },
) {
    val actionDelegate = rememberOnBoardingActionDelegate()
    val navigator: OnBoardingScreenNavigator = LocalOnBoardingNavigationController.current

    // A null value means nothing is chosen yet; since every map key is a non-null Occasion, no row
    // is marked selected in that case.
    val occasion by model.occasionFlow.collectAsState()

    // Keyed on the three objects it captures, so the lambda keeps its identity across
    // recompositions and the remember calls downstream that take it as a key are not reset.
    val onOccasionSelected: (Occasion) -> Unit = remember(actionDelegate, model, navigator) {
        { item: Occasion ->
            model.selectOccasion(
                occasion = item,
                onSelected = {
                    actionDelegate.trackContinueClick()
                    navigator.navigateToInnerScreen(InnerOnBoardingTestaniaFlowScreen.OCCASION_RESULT, emptyArray(), null, null)
                },
                onSkipped = {
                    actionDelegate.trackCustomEvent("%s__skip__click")
                    navigator.navigateToInnerScreen(InnerOnBoardingTestaniaFlowScreen.OCCASION_RESULT, emptyArray(), null, null)
                },
            )
        }
    }

    // Item clicks reach onOccasionSelected only through the wrapper from rememberDebounceAction,
    // not directly.
    OccasionList(
        currentValue = occasion,
        onItemClick = rememberDebounceAction(onOccasionSelected),
        modifier = modifier
    )
}


/**
 * Holds no state of its own: the selection comes in as currentValue and every tap goes out through
 * onItemClick.
 */
@Composable
fun OccasionList(
    currentValue: Occasion?,
    onItemClick: (Occasion) -> Unit,
    modifier: Modifier,
) {
    val data = OnBoardingSimpleItemData.occasionItems()
    Column(
        modifier = modifier
            .fillMaxSize()
    ) {
        OnBoardingTitle(
            text = stringResource(id = R.string.on_boarding_occasion_title),
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
        )

        // Read the theme typography before resolving the extra typography
        MaterialTheme.typography
        // Fails fast when the surrounding theme does not supply WalkExtraTypography, since the
        // description needs its subtitle style.
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )

        AutoSizeTextString(
            text = stringResource(id = R.string.on_boarding_occasion_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            textAlign = TextAlign.Center,
            maxLines = 3,
            style = extraTypography.subtitle,
        )

        // weight(1f) gives this column the height left under the title and description;
        // verticalScroll lets the eight rows scroll when that is too short, and CenterVertically
        // centers them when they fit. The padding sits inside the scroll, so it moves with the
        // rows.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
                .weight(1f)
                .padding(16.dp)
                .navigationBarsPadding(),
        ) {
            // Rows follow the map's insertion order; each gets a click lambda remembered per key,
            // so a row's handler is rebuilt only when onItemClick changes.
            data.forEach { (key, value) ->
                OnBoardingSimpleItem(
                    item = value,
                    onClick = remember(onItemClick, key) { { onItemClick(key) } },
                    selected = key == currentValue,
                )
            }
        }
    }
}
