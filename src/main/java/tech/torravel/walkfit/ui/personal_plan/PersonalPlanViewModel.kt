/*
 * Builds the personal plan screen state from the profile, user settings, the plan and the
 * products, and sends analytics for button clicks. The profile is held in a StateFlow that is both
 * an input to the plan and screen state and read directly when tracking clicks. The plan and
 * screen flows are computed on the dispatcher given to `flowOn`.
 */
package tech.torravel.walkfit.ui.personal_plan

import tech.torravel.fitapps_analytics.AnalyticsManager
import androidx.compose.ui.platform.DecodeHelper
import androidx.lifecycle.viewModelScope
import tech.torravel.fitapps_arch.BaseViewModel
import com.airbnb.lottie.network.NetworkCache
import tech.torravel.walkfit.core.extensions.awaitNotNull
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import planstate.initialPlanState
import plans.PlanRepository
import products.ProductRepository
import settings.UserSettingsRepository
import storage.PlanStorageImpl

class PersonalPlanViewModel(
    profileRepository: DecodeHelper,
    userSettingsRepository: UserSettingsRepository,
    planRepository: PlanRepository,
    cache: NetworkCache,
    planStorage: PlanStorageImpl,
    productRepository: ProductRepository,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    /**
     * Eager sharing keeps the profile collected from construction onward, even while no screen
     * observes. The value is null until the first emission.
     */
    private val profileState = profileRepository.d()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * This flow is not shared, and it recomputes whenever either the plan or the profile emits a
     * non-null value.
     */
    private val planState = combine(
        planRepository.observe().filterNotNull(),
        profileState.filterNotNull(),
    ) { plan, profile ->
        buildPersonalPlan(plan, profile, cache, planStorage)
    }.flowOn(ad.t0_2.b)

    /**
     * No state is built until all four sources have emitted, and until then the initial state with
     * an empty list is shown. `WhileSubscribed()` stops the upstream flows as soon as the last
     * collector leaves.
     */
    val screenState = combine(
        profileState.filterNotNull(),
        userSettingsRepository.userSettings,
        planState,
        productRepository.getProducts().map { products -> mapPlanProducts(products) },
    ) { profile, userSettings, plan, products ->
        buildPlanState(profile, userSettings, plan, products)
    }.flowOn(ad.t0_2.b)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), initialPlanState(emptyList()))

    fun trackButtonClick(action: String) {
        launchCoroutine {
            // The coroutine suspends until a profile exists, so a click made before loading is
            // delayed rather than dropped.
            val profile = profileState.awaitNotNull()

            analyticsManager.trackEvent(
                if (profile.isWeightLossPlan) "plan_weight_loss__button__click" else "plan__button__click",
                "action" to action,
            )

            // User properties are set after the event, from the profile value current at that
            // moment.
            profileState.value?.let { profile ->
                analyticsManager.setUserProperties(
                    "weight_loss_plan" to profile.isWeightLossPlan,
                    "intensity_level" to profile.intensityLevel?.key,
                )
            }
        }
    }

}
