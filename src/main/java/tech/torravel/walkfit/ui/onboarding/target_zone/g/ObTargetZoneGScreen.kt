/*
 * Shows the onboarding step where the user picks target zones, backed by a SignUpViewModel.
 * TargetZoneScreen collects the view model's mutable user and turns its targetZones into a
 * persistent set. It passes that set and the isMale flag to the stateless TargetZoneContent. Zone
 * taps are forwarded to model.toggleTargetZone, and the selection shown is always read back from
 * mutableUserFlow rather than kept locally. TargetZoneContent puts a scrollable title and one of
 * two zone pickers above a Continue button.
 */
package tech.torravel.walkfit.ui.onboarding.target_zone.g

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.models.user.enums.TargetZone
import tech.torravel.walkfit.shared.utils.rememberLambdaState
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle

@Composable
fun TargetZoneScreen(
    // The view model is scoped to the hosting activity.
    model: SignUpViewModel = run {
        val context = LocalContext.current
        // The lookup and cast run once per composition; the cast fails if the found activity is
        // not a ComponentActivity.
        val activity = remember { context.findActivity() as ComponentActivity }
        // Because the activity is the owner, every composable in that activity asking for
        // SignUpViewModel this way gets the same instance and sees the same user.
        viewModel(viewModelStoreOwner = activity, extras = activity.defaultViewModelCreationExtras)
    },
    modifier: Modifier = Modifier
) {
    val actionDelegate = rememberOnBoardingActionDelegate()
    val mutableUser by model.mutableUserFlow.collectAsState()
    // A null selection becomes an empty set, which keeps Continue disabled until a zone is toggled
    // on.
    val selectedTargets: PersistentSet<TargetZone> = mutableUser.targetZones ?: persistentSetOf()

    TargetZoneContent(
        modifier = modifier.systemBarsPadding().fillMaxSize(),
        onContinueClick = rememberDebounceAction { actionDelegate.setOnFlowFinishedListener(null) },
        targetZones = selectedTargets,
        enabled = mutableUser.isMale,
        onTargetZoneClick = { targetZone: TargetZone -> model.toggleTargetZone(targetZone) }
    )
}

@Composable
fun TargetZoneContent(
    targetZones: PersistentSet<TargetZone>,
    onContinueClick: () -> Unit,
    onTargetZoneClick: (TargetZone) -> Unit,
    enabled: Boolean,
    modifier: Modifier
) {
    // The button's click reads the lambda held in this state at click time rather than capturing
    // onContinueClick directly.
    val continueAction = rememberLambdaState(onContinueClick)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this scrolling column all height left over after the button, so the
        // button stays at the bottom while the title and picker scroll.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            OnBoardingTitle(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                text = stringResource(R.string.onboarding_target_zone_title)
            )

            if (enabled) {
                TargetZoneGMaleContent(
                    modifier = Modifier.padding(horizontal = 24.dp).weight(1f),
                    targetZones = targetZones,
                    onTargetZoneClick = onTargetZoneClick
                )
            } else {
                TargetZoneGFemaleContent(
                    modifier = Modifier.padding(horizontal = 24.dp).weight(1f),
                    targetZones = targetZones,
                    onTargetZoneClick = onTargetZoneClick
                )
            }
        }

        WalkButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp, bottom = 24.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.onboarding_continue_button),
            enabled = targetZones.isNotEmpty(),
            onClick = { continueAction.value() },
        )
    }
}
