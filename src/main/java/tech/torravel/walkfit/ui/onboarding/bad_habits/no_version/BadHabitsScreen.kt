/*
 * Shows an onboarding step where the user picks bad habits from a fixed list of six options.
 * BadHabitsScreen reads the user from a SignUpViewModel that is shared with the activity and turns
 * its nullable habit set into the selected set. It passes that set and two callbacks into the
 * stateless BadHabitsContent. A tap on a habit goes to the model's toggleBadHabit, and the screen
 * redraws from the next value the user flow emits. Continue becomes active once at least one habit
 * is selected. Pressing it tracks the chosen keys and then clears the flow-finished listener.
 */
package tech.torravel.walkfit.ui.onboarding.bad_habits.no_version

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.user.enums.BadHabits
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.WalkGradients
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.shared.utils.rememberLambdaState
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingCheckedItem
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingCheckedItemData

@Composable
fun BadHabitsScreen(
    modifier: Modifier = Modifier,
    model: SignUpViewModel = run {
        // The view model is shared with the hosting activity
        val context = LocalContext.current
        // remember keeps the activity lookup and cast from running again on each recomposition.
        // The cast fails if findActivity doesn't yield a ComponentActivity.
        val activity = remember { context.findActivity() as ComponentActivity }
        // With the activity as the store owner, this returns the same SignUpViewModel instance as
        // any other composable that passes this activity.
        viewModel(viewModelStoreOwner = activity)
    },
) {
    val actionDelegate = rememberOnBoardingActionDelegate()
    // collectAsState subscribes to the flow, so each new user value causes a recomposition with
    // fresh selections.
    val user = model.mutableUserFlow.collectAsState().value
    // A null badHabits is treated as an empty set, which leaves the Continue button disabled.
    val selectedBadHabits = user.badHabits ?: persistentSetOf()

    BadHabitsContent(
        modifier = modifier
            .systemBarsPadding()
            .fillMaxSize(),
        selectedBadHabits = selectedBadHabits,
        onHabitClick = model::toggleBadHabit,
        onContinueClick = {
            actionDelegate.trackContinueClick("bad_habits" to selectedBadHabits.map { it.key })
            actionDelegate.setOnFlowFinishedListener(null)
        },
    )
}

@Composable
fun BadHabitsContent(
    selectedBadHabits: PersistentSet<BadHabits>,
    onHabitClick: (BadHabits) -> Unit,
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The item and button click lambdas below call these delegated values instead of the raw
    // parameters.
    val mOnHabitClick by rememberActionState(onHabitClick)
    val mOnContinueClick by rememberLambdaState(onContinueClick)
    // The map has no remember keys, so it is built once. mapOf keeps insertion order, so items
    // render top to bottom as listed here, with NONE last.
    val habits = remember {
        mapOf(
            BadHabits.SWEET_TOOTH to OnBoardingCheckedItemData(
                titleRes = R.string.bad_habit_sweets,
                iconRes = R.drawable.ic_candies,
            ),
            BadHabits.SODA to OnBoardingCheckedItemData(
                titleRes = R.string.bad_habit_soda,
                iconRes = R.drawable.ic_soda,
            ),
            BadHabits.SNACKS to OnBoardingCheckedItemData(
                titleRes = R.string.bad_habit_snacks,
                iconRes = R.drawable.ic_salty_treats,
            ),
            BadHabits.ALCOHOL to OnBoardingCheckedItemData(
                titleRes = R.string.bad_habit_alcohol,
                iconRes = R.drawable.ic_champagne,
            ),
            BadHabits.SLEEP to OnBoardingCheckedItemData(
                titleRes = R.string.bad_habit_sleep,
                iconRes = R.drawable.ic_sleep_low,
            ),
            BadHabits.NONE to OnBoardingCheckedItemData(
                titleRes = R.string.bad_habit_none,
                iconRes = R.drawable.ic_circled_x,
            ),
        )
    }

    Box(modifier = modifier) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            OnBoardingTitle(
                text = stringResource(id = R.string.any_of_these_habits),
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
            )
            // The bottom padding equal to Dimens.Button.minWidth reserves space so the list can
            // scroll clear of the button drawn over it.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
                    .padding(
                        top = 24.dp,
                        start = 16.dp,
                        end = 16.dp,
                        bottom = Dimens.Button.minWidth,
                    ),
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            ) {
                // Each row's checked state is just membership in the set. The caller decides what
                // a click does to that set.
                habits.forEach { (key, value) ->
                    val isSelected = selectedBadHabits.contains(key)
                    OnBoardingCheckedItem(
                        item = value,
                        checked = isSelected,
                        onClick = { mOnHabitClick(key) },
                    )
                }
            }
        }

        // The button is declared after the Column inside the Box, so it draws on top of the list
        // and aligns to the bottom. The gradient comes before padding, so it also covers the
        // padded area.
        WalkButton(
            modifier = Modifier
                .background(WalkGradients.primaryGradient())
                .padding(
                    horizontal = 16.dp,
                    vertical = 24.dp,
                )
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            text = stringResource(id = R.string.proceed),
            enabled = selectedBadHabits.isNotEmpty(),
            onClick = { mOnContinueClick() },
        )
    }
}

@Preview
@Composable
private fun BadHabitsContentPreview() {
    val modifier = Modifier.fillMaxSize()
    val badHabits = persistentSetOf(BadHabits.SWEET_TOOTH)
    // The remembered no-op lambdas give the preview stable callback references.
    val onHabitClick: (BadHabits) -> Unit = remember { {} }
    val onActionClick: () -> Unit = remember { {} }

    BadHabitsContent(
        modifier = modifier,
        selectedBadHabits = badHabits,
        onHabitClick = onHabitClick,
        onContinueClick = onActionClick,
    )
}
