package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.PrimaryButton
import tech.torravel.walkfit.components_compose.Scaffold
import tech.torravel.walkfit.components_compose.Toolbar
import tech.torravel.walkfit.ui.onboarding.email.start.OnboardingStartAction

@Composable
internal fun UpgradePlanBScreen(
    isLoading: Boolean,
    currentPlan: ImmutableHolder<PlanModel>,
    newPlan: ImmutableHolder<PlanModel>,
    onUpgrade: () -> Unit,
    backClickState: OnboardingStartAction,
    modifier: Modifier = Modifier
) {
    // Holds the latest callbacks, so a recomposition with a new lambda or action is picked up
    // without rebuilding the Scaffold.
    val onUpgradeState by rememberUpdatedState(onUpgrade)
    val backClickStateState by rememberUpdatedState(backClickState)
    Scaffold(
        modifier = modifier,
        topBar = {
            Toolbar(backClickStateState::onBackPressed)
        }
    ) { paddings ->
        Column(
            modifier = Modifier
                .padding(paddings)
                .fillMaxSize()
        ) {
            Graph(
                currentPlan = currentPlan,
                newPlan = newPlan,
                modifier = Modifier
                    .fillMaxWidth()
            )
            // Shows a loading state while the upgrade runs, driven by isLoading.
            PrimaryButton(
                text = stringResource(id = R.string.upgrade_plan_button_label),
                isLoading = isLoading,
                onClick = onUpgradeState
            )
        }
    }
}

// Graph comparing the current plan with the upgraded one.
@Composable
internal fun Graph(
    currentPlan: ImmutableHolder<PlanModel>,
    newPlan: ImmutableHolder<PlanModel>,
    modifier: Modifier = Modifier
) {
    // Height follows width at a fixed ratio, e.g. 410dp wide gives 280dp tall, so the graph keeps
    // its shape on any screen width.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1.4642857f)
    ) {
        val (currentPlanLabel, newPlanLabel) = createRefs()
        // A null currency code drops to an empty string, leaving only the price and a trailing
        // space.
        Text(
            text = "${currentPlan.value.price} ${currentPlan.value.currencyCode.orEmpty()}",
            modifier = Modifier.constrainAs(currentPlanLabel) {
                // The current plan sits in the bottom-start corner and the new plan in the top-end
                // corner, opposite each other.
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
            }
        )
        Text(
            text = "${newPlan.value.price} ${newPlan.value.currencyCode.orEmpty()}",
            modifier = Modifier.constrainAs(newPlanLabel) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
            }
        )
    }
}
