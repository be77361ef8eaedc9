/*
 * Renders an onboarding question where the user picks one or more life events from a checklist and
 * then continues. `UnfortunatelyScreen` reads the current user from the activity-scoped
 * `SignUpViewModel` and derives the selected events and the sex flag from it. It passes these to
 * the stateless `UnfortunatelyContent`, which draws the options and the button. Option taps go
 * back to the view model, whose updated user flows in again as the new selection, so no selection
 * state is held locally.
 */
package tech.torravel.walkfit.ui.onboarding.unfortunetely.no_version

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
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
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.R as systemR
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.WalkGradients
import tech.torravel.walkfit.models.user.enums.UnfortunatelyEvent
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.shared.utils.rememberLambdaState
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingCheckedItem
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingCheckedItemData

@Composable
internal fun UnfortunatelyScreen(
    modifier: Modifier = Modifier,
    viewModel: SignUpViewModel = run {
        // This default is evaluated only when the caller passes no view model, and the cast fails
        // at runtime if the context does not resolve to a `ComponentActivity`.
        val context = LocalContext.current
        // The view model is scoped to the hosting activity
        val activity = remember { context.findActivity() as ComponentActivity }
        // Any other composable that requests `SignUpViewModel` with the same activity as owner
        // gets this same instance, which lets the onboarding screens share one user.
        viewModel(viewModelStoreOwner = activity)
    },
) {
    val delegate = rememberOnBoardingActionDelegate()
    // Every new user emitted by the flow triggers recomposition, so a selection made through the
    // view model shows up here.
    val user by viewModel.mutableUserFlow.collectAsState()
    // A null set from the user becomes an empty set, which leaves every option unchecked and the
    // Continue button disabled.
    val selectedEvents = user.unfortunatelyEvents ?: persistentSetOf()
    // The flag is recomputed only when the user value changes.
    val isMale = remember(user) { user.isMale }

    // Continue passes null to the delegate's flow-finished listener, while each option tap goes
    // straight to `onUnfortunatelyEventClick` with the tapped event.
    UnfortunatelyContent(
        onContinueClick = remember(delegate, selectedEvents) {
            { delegate.setOnFlowFinishedListener(null) }
        },
        onEventClick = remember(viewModel) {
            { event: UnfortunatelyEvent -> viewModel.onUnfortunatelyEventClick(event) }
        },
        modifier = modifier
            .safeDrawingPadding()
            .fillMaxSize(),
        isMale = isMale,
        selectedEvents = selectedEvents,
    )
}

@Composable
private fun UnfortunatelyContent(
    isMale: Boolean,
    selectedEvents: PersistentSet<UnfortunatelyEvent>,
    onEventClick: (UnfortunatelyEvent) -> Unit,
    onContinueClick: () -> Unit,
    modifier: Modifier,
) {
    // `buildMap` keeps insertion order, and that order is the display order. For a non-male user
    // the map holds six options, with PREGNANCY second.
    val eventOptions = remember(isMale) {
        buildMap<UnfortunatelyEvent, OnBoardingCheckedItemData> {
            put(
                key = UnfortunatelyEvent.MARRIAGE,
                value = OnBoardingCheckedItemData(
                    titleRes = systemR.string.unfortunately_option_marriage,
                    iconRes = systemR.drawable.ic_option_unfortunately_marriage,
                ),
            )

            // When `isMale` is true, PREGNANCY is left out, so only five options appear: MARRIAGE,
            // BUSY, STRESS, MEDICINE, NONE.
            if (!isMale) {
                put(
                    key = UnfortunatelyEvent.PREGNANCY,
                    value = OnBoardingCheckedItemData(
                        titleRes = systemR.string.unfortunately_option_pregnancy,
                        iconRes = systemR.drawable.ic_option_unfortunately_pregnancy,
                    ),
                )
            }

            // The pairs are added in array order after the entries above, keeping NONE last.
            putAll(arrayOf(
                UnfortunatelyEvent.BUSY to OnBoardingCheckedItemData(
                    titleRes = systemR.string.unfortunately_option_new_job,
                    iconRes = systemR.drawable.ic_option_unfortunately_busy,
                ),
                UnfortunatelyEvent.STRESS to OnBoardingCheckedItemData(
                    titleRes = systemR.string.unfortunately_option_moved,
                    iconRes = systemR.drawable.ic_option_unfortunately_stress,
                ),
                UnfortunatelyEvent.MEDICINE to OnBoardingCheckedItemData(
                    titleRes = systemR.string.unfortunately_option_drinks_pills,
                    iconRes = systemR.drawable.ic_option_unfortunately_medicine,
                ),
                UnfortunatelyEvent.NONE to OnBoardingCheckedItemData(
                    titleRes = systemR.string.unfortunately_option_nothing,
                    iconRes = systemR.drawable.ic_option_unfortunately_none,
                ),
            ))
        }
    }
    // Both wrappers are read through `.value` inside the click lambdas, so a click runs whichever
    // callback is current at that moment.
    val continueAction = rememberLambdaState(onContinueClick)
    val eventAction = rememberActionState(onEventClick)

    // In the Box, the button is drawn after the column and aligned to the bottom, so it sits over
    // the lower part of the list.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            OnBoardingTitle(
                text = stringResource(systemR.string.unfortunately_title),
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                    .fillMaxWidth(),
            )

            // `weight(1f)` gives the scrolling list the height left under the title. The bottom
            // padding of `Dimens.Button.minWidth` lets the last items scroll clear of the overlaid
            // button.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
                    .weight(1f)
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = Dimens.Button.minWidth),
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start,
            ) {
                // Each option is checked when its event is in `selectedEvents`.
                eventOptions.forEach { (event, itemData) ->
                    val checked = event in selectedEvents
                    OnBoardingCheckedItem(
                        item = itemData,
                        checked = checked,
                        onClick = remember(eventAction, event) {
                            { eventAction.value(event) }
                        },
                    )
                }
            }
        }

        // The button is enabled once at least one event is selected, and choosing NONE counts as a
        // selection.
        WalkButton(
            text = stringResource(systemR.string.common_continue),
            onClick = remember(continueAction) {
                { continueAction.value() }
            },
            enabled = selectedEvents.isNotEmpty(),
            modifier = Modifier
                .background(WalkGradients.primaryGradient())
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
        )
    }
}
