/*
 * Renders the onboarding goal-selection step: a title, a scrollable list of goal rows with check
 * marks, and a continue button laid over the bottom. ObGoalsAScreen reads the selected goals from
 * the sign-up view model's user flow and sends row clicks back to it, so the selection lives in
 * the view model rather than in composable state. GoalsContent only receives the set and the
 * callbacks, which lets the preview sample render it without a view model. Continue is enabled
 * only while at least one goal is selected.
 */
package tech.torravel.walkfit.ui.onboarding.goals.a

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.WalkGradients
import tech.torravel.walkfit.models.user.enums.Goal
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.shared.utils.rememberLambdaState
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingCheckedItem
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingCheckedItemData

@Composable
fun ObGoalsAScreen(
    modifier: Modifier = Modifier,
    // view model scoped to the hosting activity
    vm: SignUpViewModel = run {
        val context = LocalContext.current
        // remember runs the lookup and cast once for this call site. The cast throws if the found
        // activity is null or is not a ComponentActivity.
        val activity = remember { context.findActivity() as ComponentActivity }
        // Using the activity as the store owner with a null key means any composable that requests
        // SignUpViewModel this way from the same activity receives the same instance.
        viewModel(SignUpViewModel::class.java, activity, null, activity.defaultViewModelProviderFactory)
    },
) {
    val actionsDelegate = rememberOnBoardingActionDelegate()
    // collectAsState recomposes on each emission. If goals is null it becomes an empty set, which
    // leaves the continue button disabled.
    val checkedGoals = vm.mutableUserFlow.collectAsState().value.goals
            ?: persistentSetOf()

    GoalsContent(
        goals = checkedGoals,
        onItemClick = vm::onGoalClick,
        onContinueClick = {
            actionsDelegate.trackContinueClick("goals" to checkedGoals.map { it.key })
            actionsDelegate.setOnFlowFinishedListener(null)
        },
        modifier = modifier
            .systemBarsPadding()
            .fillMaxSize(1f),
    )
}

@Composable
fun GoalsContent(
    goals: PersistentSet<Goal>,
    onItemClick: (Goal) -> Unit,
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // With no keys, remember builds this map once. mapOf keeps insertion order, so rows appear in
    // this order. Any Goal that is not listed here is never shown.
    val goalsToData = remember {
        mapOf(
            Goal.RELIEVE_STRESS to OnBoardingCheckedItemData(
                titleRes = R.string.ob_goals_relieve_stress,
                iconRes = R.drawable.ic_ob_goals_relieve_stress,
            ),
            Goal.IMPROVE_HEART to OnBoardingCheckedItemData(
                titleRes = R.string.ob_goals_improve_heart,
                iconRes = R.drawable.ic_ob_goals_improve_heart,
            ),
            Goal.GET_OUTDOORS to OnBoardingCheckedItemData(
                titleRes = R.string.ob_goals_get_outdoors,
                iconRes = R.drawable.ic_ob_goals_get_outdoors,
            ),
            Goal.LOSE_WEIGHT to OnBoardingCheckedItemData(
                titleRes = R.string.ob_goals_lose_weight,
                iconRes = R.drawable.ic_ob_goals_lose_weight,
            ),
            Goal.GET_TONED to OnBoardingCheckedItemData(
                titleRes = R.string.ob_goals_get_toned,
                iconRes = R.drawable.ic_ob_goals_get_toned,
            ),
        )
    }
    // The row and button lambdas read .value at click time, so a click calls whatever the holder
    // contains then, not a callback captured when the lambda was created.
    val onItemClickState = rememberActionState(onItemClick)
    val onContinueClickState = rememberLambdaState(onContinueClick)

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxSize(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            OnBoardingTitle(
                text = stringResource(R.string.ob_goals_title),
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(1f),
            )

            // bottom space keeps the last items clear of the overlaid button
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize(1f)
                    .weight(1f)
                    .padding(16.dp, 24.dp, 16.dp, Dimens.Button.minWidth),
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                for ((goal, data) in goalsToData) {
                    // A row's checked state comes only from the passed set and is not kept in the
                    // row. A click changes a row's look only once the caller passes in an updated
                    // set.
                    val checked = goal in goals
                    OnBoardingCheckedItem(
                        item = data,
                        checked = checked,
                        onClick = { onItemClickState.value(goal) },
                    )
                }
            }
        }

        // This button is declared after the Column in the same Box, so it draws on top of the list
        // at the bottom. With an empty set, enabled is false.
        WalkButton(
            text = stringResource(R.string.button_continue),
            onClick = { onContinueClickState.value() },
            enabled = goals.isNotEmpty(),
            modifier = Modifier
                .background(WalkGradients.primaryGradient())
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .fillMaxWidth(1f)
                .align(Alignment.BottomCenter),
        )
    }
}

/**
 * This preview passes one checked goal, so the continue button renders as enabled. Its callbacks
 * do nothing.
 */
private val goalsContentSample: @Composable () -> Unit = {
    GoalsContent(
        goals = persistentSetOf(Goal.RELIEVE_STRESS),
        onItemClick = { },
        onContinueClick = { },
        modifier = Modifier.fillMaxSize(1f),
    )
}
