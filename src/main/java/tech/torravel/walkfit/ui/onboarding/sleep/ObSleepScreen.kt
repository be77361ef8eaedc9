/*
 * Onboarding sleep step: SleepScreen reads the shared SignUpViewModel's user flow and passes its
 * current sleep time to SleepTimeList, which draws a title and one selectable item per SleepTime
 * option. A tap goes through a remembered action state and a debounce wrapper, then saves a copy
 * of the user with the chosen sleep time and calls setOnFlowFinishedListener(null) on the
 * onboarding delegate. The checked item comes only from the time argument, so it changes only when
 * the caller passes a new value.
 */
package tech.torravel.walkfit.ui.onboarding.sleep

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
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.R
import tech.torravel.walkfit.models.user.MutableUser
import tech.torravel.walkfit.models.user.enums.SleepTime
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingTitleDescriptionItem
import tech.torravel.walkfit.ui.onboarding.views.items.TitleDescriptionItemData

@Composable
internal fun SleepScreen(
    modifier: Modifier = Modifier,
    // The view model is scoped to the hosting activity so it is shared across onboarding screens
    model: SignUpViewModel = LocalContext.current.let { context ->
        val activity = remember { context.findActivity() as ComponentActivity }
        viewModel<SignUpViewModel>(viewModelStoreOwner = activity)
    },
) {
    val delegate = rememberOnBoardingActionDelegate()

    // collectAsState recomposes the screen whenever mutableUserFlow emits, so
    // userState.value.sleepTime follows the latest user from the view model.
    val userState: State<MutableUser> = model.mutableUserFlow.collectAsState()

    // The lambda is remembered with model and delegate as keys, so the debounce wrapper gets the
    // same action on each recomposition and a new one only if either key changes.
    SleepTimeList(
        time = userState.value.sleepTime,
        onAction = rememberDebounceAction<SleepTime>(
            remember(model, delegate) {
                { sleepTime: SleepTime ->
                    model.saveUser(model.mutableUser.copy(sleepTime = sleepTime))
                    // This runs after saveUser on every accepted tap, not only the first one.
                    delegate.setOnFlowFinishedListener(null)
                }
            }
        ),
        modifier = modifier
            .navigationBarsPadding()
            .fillMaxSize(1f)
    )
}

@Composable
internal fun SleepTimeList(
    time: SleepTime?,
    onAction: (SleepTime) -> Unit,
    modifier: Modifier = Modifier
) {
    // The item click reads onAction.value at the moment of the tap instead of capturing the
    // parameter, so a newer lambda from a later recomposition is used.
    val onAction = rememberActionState(onAction)

    // remember with no keys builds the map once. mapOf keeps insertion order, so items show from
    // fewest hours to most.
    val sleepItems: Map<SleepTime, TitleDescriptionItemData> = remember {
        mapOf(
            SleepTime.FEWER_THAN_5 to TitleDescriptionItemData(R.string.sleep_under_5),
            SleepTime.BETWEEN_5_6 to TitleDescriptionItemData(R.string.sleep_5_6),
            SleepTime.BETWEEN_7_8 to TitleDescriptionItemData(R.string.sleep_7_8),
            SleepTime.OVER_8 to TitleDescriptionItemData(R.string.sleep_over_8)
        )
    }

    Column(modifier = modifier) {
        OnBoardingTitle(
            stringResource(R.string.ob_sleep_screen_title),
            Modifier
                .padding(16.dp)
                .fillMaxWidth()
        )

        // weight(1f) gives the list the height left under the title. spacedBy with
        // CenterVertically puts 12dp between items and centres the group when it is shorter than
        // that height.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize(1.0f)
                .weight(1.0f)
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically)
        ) {
            sleepItems.forEach {
                it.run {
                    // A null time leaves every item unchecked. For example, time = BETWEEN_5_6
                    // checks only the second item.
                    val isChecked = key == time

                    OnBoardingTitleDescriptionItem(
                        value,
                        isChecked,
                        { onAction.value(key) },
                        Modifier
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun ObSleepScreenPreview() {
    // Shows the second option checked, and taps do nothing because the action is a no-op.
    SleepTimeList(
        SleepTime.BETWEEN_5_6,
        {},
        Modifier.fillMaxSize(1.0f)
    )
}
