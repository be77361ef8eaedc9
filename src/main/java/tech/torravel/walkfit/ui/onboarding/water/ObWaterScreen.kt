/*
 * Onboarding step where the user picks a water consumption level from five fixed options.
 * ObWaterScreen gets the SignUpViewModel, collects its user flow and passes the stored consumption
 * and a save callback to WaterConsumptionContent. That content shows a title, a description and a
 * scrollable list of selectable items. A tap goes through rememberActionState to the callback,
 * which saves a copy of the user with the new value and then resets the onboarding delegate's
 * flow-finished listener. The highlighted item is whatever value the collected user flow currently
 * holds.
 */
package tech.torravel.walkfit.ui.onboarding.water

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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import kotlin.collections.mapOf

import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.user.enums.WaterConsumption
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingTitleDescriptionItem
import tech.torravel.walkfit.ui.onboarding.views.items.TitleDescriptionItemData

@Composable
fun ObWaterScreen(
    modifier: Modifier = Modifier,
    // The view model is scoped to the hosting activity so it is shared across onboarding screens
    model: SignUpViewModel = run {
        val context = LocalContext.current
        // remember keeps the lookup from running on every recomposition; the `as` cast throws if
        // the found activity is not a ComponentActivity.
        val activity = remember { context.findActivity() as ComponentActivity }
        viewModel(
            viewModelStoreOwner = activity,
            factory = activity.defaultViewModelProviderFactory,
        )
    },
) {
    val actionDelegate = rememberOnBoardingActionDelegate()
    // The `by` delegate recomposes this screen whenever the flow emits, which refreshes the
    // selection passed below.
    val user by model.mutableUserFlow.collectAsState()

    WaterConsumptionContent(
        consumption = user.waterConsumption,
        onConsumptionSelected = debounceAction { waterConsumption: WaterConsumption ->
            model.saveUser(model.mutableUser.copy(waterConsumption = waterConsumption))
            // Runs after saveUser, so the listener on the onboarding delegate is cleared only once
            // the new value has been handed to the view model.
            actionDelegate.setOnFlowFinishedListener(null)
        },
        modifier = modifier
            .navigationBarsPadding()
            .fillMaxSize(),
    )
}

/**
 * Stateless: selection and saving are owned by the caller, which lets the preview drive it with a
 * fixed value.
 */
@Composable
fun WaterConsumptionContent(
    consumption: WaterConsumption?,
    onConsumptionSelected: (WaterConsumption) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Item clicks read actionState.value when they fire rather than capturing
    // onConsumptionSelected directly.
    val actionState = rememberActionState(onConsumptionSelected)

    // Built once with no remember keys. mapOf keeps insertion order, so the list always shows
    // ONLY_TEA_COFFEE first and MORE_THAN_10 last.
    val items = remember {
        mapOf(
            WaterConsumption.ONLY_TEA_COFFEE to TitleDescriptionItemData(
                titleRes = R.string.onboarding_water_only_tea_coffee,
            ),
            WaterConsumption.FEWER_THAN_2 to TitleDescriptionItemData(
                titleRes = R.string.onboarding_water_less_on_2,
            ),
            WaterConsumption.BETWEEN_2_6_GLASSES to TitleDescriptionItemData(
                titleRes = R.string.onboarding_water_2_6_glasses,
            ),
            WaterConsumption.BETWEEN_7_10_GLASSES to TitleDescriptionItemData(
                titleRes = R.string.onboarding_water_7_10_glasses,
            ),
            WaterConsumption.MORE_THAN_10 to TitleDescriptionItemData(
                titleRes = R.string.onboarding_water_more_on_10,
            ),
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        OnBoardingTitle(
            text = stringResource(id = R.string.onboarding_water_title),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                )
                .fillMaxWidth(),
        )

        // Fails fast with error() when the theme does not provide WalkExtraTypography, since its
        // bodyLarge style is required here.
        AutoSizeTextString(
            text = stringResource(R.string.onboarding_water_desc),
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            maxLines = 3,
            style = (LocalExtraTypography.current as? WalkExtraTypography
                ?: error(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                        "Check your ExtendedMaterialTheme declaration"
                )).bodyLarge,
        )

        // weight(1f) gives this list the height left after the title and description. spacedBy
        // with CenterVertically centres the items when they fit, and verticalScroll lets them
        // scroll when they do not.
        Column(
            modifier = Modifier
                .verticalScroll(state = rememberScrollState())
                .fillMaxSize()
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // An item is selected only when its key equals consumption. For example,
            // BETWEEN_2_6_GLASSES marks just the third item, and a null consumption marks none.
            items.forEach { (key, item) ->
                OnBoardingTitleDescriptionItem(
                    data = item,
                    selected = key == consumption,
                    onClick = { actionState.value(key) },
                )
            }
        }
    }
}
