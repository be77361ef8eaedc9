/*
 * Shows the onboarding step where the user picks a gender, using the sign-up view model owned by
 * the hosting activity. The screen reads the current user from the model's state flow and passes
 * its gender into a stateless selector. The selector draws a title above a scrollable, centered
 * list built from the gender item map. A click on an item hands that gender back to the screen's
 * handler, which stores it on the model and calls the onboarding action delegate.
 */
package tech.torravel.walkfit.ui.onboarding.gender.a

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
import tech.torravel.walkfit.common.models.user.enums.Gender
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.gender.genderItems
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingSimpleItem
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingSimpleItemData

@Composable
internal fun ObGenderAScreen(
    modifier: Modifier = Modifier,
    model: SignUpViewModel = run {
        // The view model is shared with the hosting activity
        val context = LocalContext.current
        // remember stops the activity lookup from running again on each recomposition; the cast
        // throws ClassCastException unless the context resolves to a ComponentActivity, so the
        // screen must be hosted in one.
        val activity = remember { context.findActivity() as ComponentActivity }
        viewModel(viewModelStoreOwner = activity)
    },
) {
    val action = rememberOnBoardingActionDelegate()
    // collectAsState subscribes to the user state flow, so each new user value, such as one
    // produced by setGender, recomposes the screen and moves the selection highlight.
    val user = model.mutableUserFlow.collectAsState().value

    // The selector takes plain values and a callback, which lets the preview below render it with
    // a fixed gender and no view model.
    GenderSelector(
        value = user.gender,
        modifier = modifier
            .navigationBarsPadding()
            .fillMaxSize(),
        onValueChanged = { gender: Gender ->
            // The chosen gender is stored on the model's user, then the flow's next screen opens.
            model.setGender(gender)
            action.trackContinueClick()
            action.setOnFlowFinishedListener(null)
        }.debounce(),
    )
}

@Preview(
    device = "spec:width=411dp,height=959dp",
    showSystemUi = true,
    showBackground = true,
)
@Composable
private fun ObGenderAScreenPreview() {
    GenderSelector(
        value = Gender.MALE,
        onValueChanged = {},
        modifier = Modifier.fillMaxSize(),
    )
}

@Composable
internal fun GenderSelector(
    value: Gender?,
    onValueChanged: (Gender) -> Unit,
    modifier: Modifier,
) {
    val items = OnBoardingSimpleItemData.genderItems()
    val onValueChangedAction = rememberActionState(onValueChanged)

    Column(
        modifier = modifier,
    ) {
        OnBoardingTitle(
            text = stringResource(id = R.string.profile_gender_title),
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
        )

        // weight(1f) gives this column the height left under the title, and spacedBy with
        // CenterVertically centers the items with 12 dp gaps when they fit; taller content scrolls
        // instead.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
                .weight(1f)
                .padding(16.dp, 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        ) {
            // Items follow the map's insertion order, and only the entry equal to value is
            // selected: with FEMALE only the second item is highlighted, and a null value, before
            // any choice, highlights none.
            items.forEach { (itemValue, item) ->
                OnBoardingSimpleItem(
                    item = item,
                    onClick = { onValueChangedAction.value(itemValue) },
                    selected = itemValue == value,
                )
            }
        }
    }
}
