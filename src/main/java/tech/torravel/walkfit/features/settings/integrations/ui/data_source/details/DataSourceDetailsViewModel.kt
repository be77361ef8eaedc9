/*
 * Drives the details screen for the selected health data source. The selected-source flow is
 * wrapped and held eagerly in a StateFlow. The SetUp event, sent from init, turns each non-null
 * source into a DataUpdated event, which moves state from Loading to Data. Back, load and click
 * events read the current source from the same StateFlow for analytics, then emit navigation or
 * URL effects.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.data_source.details

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.core.utils.Wrapper
import tech.torravel.walkfit.domain.tools.models.FaqType
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.GetSelectedIntegrationSourceFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.tools.interactors.GetFaqLinkFlowInteractorImpl
import tech.torravel.walkfit.features.settings.integrations.ui.data_source.details.model.DataSourceDetailsEffect
import tech.torravel.walkfit.features.settings.integrations.ui.data_source.details.model.DataSourceDetailsEvent
import tech.torravel.walkfit.features.settings.integrations.ui.data_source.details.model.DataSourceDetailsState

@Stable
@HiltViewModel
internal class DataSourceDetailsViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    getSelectedIntegrationSourceFlowInteractor: GetSelectedIntegrationSourceFlowInteractorImpl,
    private val getFaqLinkFlowInteractor: GetFaqLinkFlowInteractorImpl,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<DataSourceDetailsState, DataSourceDetailsEvent, DataSourceDetailsEffect>(
    initialState = DataSourceDetailsState.Loading,
    dispatcher = dispatcher
) {
    // null until the first value arrives; the wrapped source itself may be null
    private val sourceState: StateFlow<Wrapper<HealthSource>?> =
        getSelectedIntegrationSourceFlowInteractor.getSelectedSourceFlow()
            .map { Wrapper<HealthSource>(it) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = null
            )

    /**
     * SetUp has to be sent here so that collection starts when the view model is created. Without
     * it, state would stay Loading.
     */
    init {
        sendEvent(event = DataSourceDetailsEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            is DataSourceDetailsEvent.BackPressed -> launch {
                // This waits only until sourceState holds its first wrapper. The wrapped source
                // can still be null, in which case tracking is skipped but NavigateUp is still
                // sent.
                val source = getSource()
                if (source != null) {
                    // The event name embeds the source key: a key of "x" gives
                    // "data_source_x__back__click".
                    analyticsTracker.trackEventWithParams("data_source_${source.key}__back__click")
                }
                sendEffect(DataSourceDetailsEffect.NavigateUp)
            }

            is DataSourceDetailsEvent.SetUp -> collectEvents(
                sourceState.map { it?.value as HealthSource? }.filterNotNull().map {
                    // Null wrappers and null sources are both filtered out, so state stays Loading
                    // until a real source arrives. Each later source sends another DataUpdated.
                    DataSourceDetailsEvent.DataUpdated(it)
                }
            )

            is DataSourceDetailsEvent.ScreenLoaded -> launch {
                // Here the wrapper is unwrapped before firstNotNull is applied, so a null source
                // is passed over like a missing value. This differs from getSource, which applies
                // firstNotNull to the wrapper and can return a null source.
                val source = sourceState.map { it?.value as HealthSource? }.firstNotNull()
                analyticsTracker.trackEventWithParams("data_source_${source.key}__screen__load")
            }

            is DataSourceDetailsEvent.LearnMoreClick -> launch {
                // The click is tracked before the FAQ link is looked up, so it is logged even
                // while that lookup is still waiting.
                trackButtonClick("learn_more")
                // first() takes a single link for the DataTracking FAQ and then stops collecting
                // the flow.
                val faqLink = getFaqLinkFlowInteractor.getFaqLinkFlow(FaqType.DataTracking).first()
                sendEffect(DataSourceDetailsEffect.OpenUrl(faqLink))
            }

            is DataSourceDetailsEvent.ManageDataSourceClick -> launch {
                trackButtonClick("manage")
                sendEffect(DataSourceDetailsEffect.OpenIntegrationsList)
            }

            is DataSourceDetailsEvent.DataUpdated -> changeState {
                // The first update turns Loading into Data; later ones replace only the source
                // and keep the other Data fields.
                when (this) {
                    is DataSourceDetailsState.Data -> copy(source = event.source)
                    is DataSourceDetailsState.Loading -> DataSourceDetailsState.Data(
                        source = event.source
                    )
                }
            }
        }
    }

    /**
     * The cast unwraps a value that may be null. Every caller has to handle a null source.
     */
    private suspend fun getSource() = sourceState.firstNotNull().value as HealthSource?

    private suspend fun trackButtonClick(action: String) {
        // With a null source, nothing is tracked. The action parameter names the button, such as
        // "learn_more" or "manage".
        val source = getSource()
        if (source != null) {
            analyticsTracker.trackEventWithParams(
                "data_source_${source.key}__button__click",
                "action" to action
            )
        }
    }
}
