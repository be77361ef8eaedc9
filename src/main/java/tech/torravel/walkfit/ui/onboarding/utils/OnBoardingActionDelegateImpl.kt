/*
 * Binds one onboarding screen, its analytics tracker and the shared navigator into a single
 * delegate that screens call. Every navigation member is forwarded unchanged to the navigator.
 * goNext and the tracking methods add the bound screen themselves, so callers never pass it. The
 * class keeps no mutable state of its own.
 */
package tech.torravel.walkfit.ui.onboarding.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.navigation.NavOptionsBuilder

import kotlin.reflect.KClass

import tech.torravel.fitapps_analytics.events.marketing.ContinueClickMarketingEvent
import tech.torravel.fitapps_analytics.events.product.ContinueClickEvent
import tech.torravel.fitapps_analytics.events.product.CustomProductEvent
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.models.testania.ScreenData
import tech.torravel.walkfit.models.testania.TestaniaFlow
import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.onboarding.OnBoardingTestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.onboarding.inner.InnerOnBoardingTestaniaFlowScreen
import tech.torravel.walkfit.ui.onboarding.navigation.OnBoardingScreenNavigator

@Immutable
internal class OnBoardingActionDelegateImpl(
    private val screen: TestaniaFlowScreen,
    private val analyticsTracker: TestaniaFlowAnalyticsTracker,
    private val navigator: OnBoardingScreenNavigator,
) : OnBoardingActionDelegate {

    /**
     * Flow state lives only in the navigator; reading it here always reflects the navigator's
     * current value.
     */
    override val flow: TestaniaFlow
        get() = navigator.flow

    override fun navigateToInnerScreen(
        screen: InnerOnBoardingTestaniaFlowScreen,
        args: Array<out Any?>,
        argsMap: Map<String, String?>?,
        builder: (NavOptionsBuilder.() -> Unit)?,
    ) {
        return navigator.navigateToInnerScreen(screen, args, argsMap, builder)
    }

    /**
     * The parameter shadows the field, so this.screen is the bound screen after which the new
     * screen data is placed.
     */
    override fun goNext(screen: ScreenData) {
        updateScreenData(after = this.screen, screen = screen)
    }

    /**
     * One tap sends two events: a product event carrying the extra params and a marketing event
     * carrying only the screen id. toMap keeps the last value when a key repeats.
     */
    override fun trackContinueClick(vararg params: Pair<String, Any>) {
        val screenId: String = screen.id
        analyticsTracker.trackEvent(
            event = ContinueClickEvent(screenId = screenId, params = params.toMap()),
        )
        analyticsTracker.trackEvent(
            event = ContinueClickMarketingEvent(screenId = screenId),
        )
    }

    @Composable
    override fun getCurrentScreenData(): ScreenData {
        return navigator.getCurrentScreenData()
    }

    override fun trackCustomEvent(event: String, vararg params: Pair<String, Any>) {
        // The event name is used as a format template, so "%s_skip" on a screen with id "goal"
        // becomes "goal_skip". A name without a placeholder is sent unchanged, because surplus
        // format arguments are ignored.
        val formattedEvent: String = event.format(screen.id)
        analyticsTracker.trackEvent(
            event = CustomProductEvent(
                eventName = formattedEvent,
                eventParams = params.toMap(),
            ),
        )
    }

    override fun setOnFlowFinishedListener(builder: (NavOptionsBuilder.() -> Unit)?) {
        return navigator.setOnFlowFinishedListener(builder)
    }

    /**
     * The field and the parameters share the name screen, so here both come from the caller,
     * unlike in goNext.
     */
    override fun updateScreenData(after: TestaniaFlowScreen, screen: ScreenData) {
        return navigator.updateScreenData(after, screen)
    }

    override fun popBackStackTo(clazz: KClass<out TestaniaFlowScreen>) {
        return navigator.popBackStackTo(clazz)
    }

    override fun navigateToScreen(screen: ScreenData) {
        return navigator.navigateToScreen(screen)
    }

    @Composable
    override fun rememberScreenData(screen: TestaniaFlowScreen): ScreenData {
        return navigator.rememberScreenData(screen)
    }

    @Composable
    override fun <T : ScreenConfig> rememberScreenDataFromScreen(screen: OnBoardingTestaniaFlowScreen): T {
        return navigator.rememberScreenDataFromScreen(screen)
    }

    @Composable
    override fun <T : ScreenConfig> rememberCurrentScreenConfigAs(): T {
        return navigator.rememberCurrentScreenConfigAs()
    }

    override fun navigateToScreens(vararg screens: TestaniaFlowScreen) {
        return navigator.navigateToScreens(*screens)
    }

    override fun finishFlow() {
        return navigator.finishFlow()
    }

}
