/*
 * Holds the onboarding flow as Compose state and drives a NavHostController through it. Every edit
 * (append, insert after, filter out) replaces the whole flow through setFlow, so readers of flow
 * recompose. A destination-changed listener maps each new route back to a flow index with
 * findScreenIndex, and currentScreenData and currentScreen are derived from that index.
 * setOnFlowFinishedListener either navigates to the entry after the current route or calls
 * onFlowFinished past the last one. backStackListener must be registered on navController for
 * currentIndex to leave -1.
 */
package tech.torravel.walkfit.ui.onboarding.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import kotlin.reflect.KClass
import tech.torravel.fitapps_core_android.extention.requireActivity
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.models.testania.ScreenData
import tech.torravel.walkfit.models.testania.TestaniaFlow
import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.navigation.OnBoardingNavigationScreen
import tech.torravel.walkfit.models.testania.testania_screen.onboarding.OnBoardingTestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.onboarding.inner.InnerOnBoardingTestaniaFlowScreen
import tech.torravel.walkfit.shared.utils.RoutesFormatter
import tech.torravel.walkfit.ui.main.MainActivity

@Stable
internal class OnBoardingNavigationControllerImpl(
    private val onFlowFinished: (OnBoardingNavigationController) -> Unit,
    private val context: Context,
    override val navController: NavHostController,
    originalFlow: TestaniaFlow,
) : OnBoardingNavigationController {

    /**
     * Only the initial flow is filtered to OnBoardingNavigationScreen entries. Entries added later
     * through navigateToScreen or updateScreenData are stored as given.
     */
    private val flowState = mutableStateOf(
        value = originalFlow.copy(
            data = originalFlow.data.filter { item -> item.screen is OnBoardingNavigationScreen },
        )
    )

    /**
     * Holds -1 until the destination listener reports a route found in the flow. The listener
     * writes -1 again for routes it cannot place.
     */
    internal val currentIndexState = mutableIntStateOf(-1)

    /**
     * Recomputes when flowState or currentIndexState changes. Reading it requires currentIndex to
     * be a valid index into flow.data, so it cannot be read while the index is -1.
     */
    private val currentScreenDataState: State<ScreenData> = derivedStateOf {
        flow.data[currentIndex]
    }

    /**
     * The cast throws ClassCastException if the current entry's screen is not an
     * OnBoardingNavigationScreen.
     */
    private val currentScreenState: State<OnBoardingNavigationScreen> = derivedStateOf {
        currentScreenData.screen as OnBoardingNavigationScreen
    }

    /**
     * Returns this controller, so holders of screenNavigator read and edit the same flow state.
     */
    override val screenNavigator: OnBoardingScreenNavigator
        get() = this

        @Composable
        override fun getCurrentScreenData(): ScreenData {
            // Resolves data by the screen provided through LocalTestaniaFlowScreen rather than by
            // currentIndex, so each composed screen gets its own entry even while another
            // destination is current.
            val screen = LocalTestaniaFlowScreen.current
            return rememberScreenData(screen = screen)
        }

        override fun popBackStackTo(clazz: KClass<out TestaniaFlowScreen>) {
            // Drops every entry whose screen is an instance of clazz, subclasses included. Only
            // the flow data changes; the navController back stack is left as it is.
            this@OnBoardingNavigationControllerImpl.setFlow(
                flow = flow.copy(
                    data = flow.data
                        .filter { item ->
                            !clazz.isInstance(value = item.screen)
                        },
                )
            )
        }

        override fun navigateToScreen(screen: ScreenData) {
            // Appends to the flow without navigating. The new entry is reached when
            // setOnFlowFinishedListener advances past the entry before it.
            val newData = flow.data.toMutableList()
            newData.add(element = screen)
            setFlow(
                flow = flow.copy(
                    data = newData,
                )
            )
        }

        override fun navigateToInnerScreen(
            screen: InnerOnBoardingTestaniaFlowScreen,
            args: Array<out Any?>,
            argsMap: Map<String, String?>?,
            builder: (NavOptionsBuilder.() -> Unit)?,
        ) {
            // The route is built from the inner screen's id plus positional and optional args,
            // with no NavOptions when builder is null. If that route is neither a flow id nor a
            // related screen of one, the destination listener sets currentIndex to -1.
            navController.navigate(
                route = RoutesFormatter.buildRouteWithArgs(
                    route = screen.id,
                    args = arrayOf(*args),
                    optionalArgs = argsMap,
                ),
                navOptions = builder?.let { navOptions(builder) },
            )
        }

        @Composable
        override fun rememberScreenData(screen: TestaniaFlowScreen): ScreenData {
            // Keyed on screen and flow.data, so the lookup reruns after any setFlow. It throws
            // when the screen's id matches neither a flow entry nor any related screen.
            return remember(screen, flow.data) {
                val index = findScreenIndex(id = screen.id)
                    ?: error(message = "Can't find screen data for ${screen.id} identifier")
                flow.data[index]
            }
        }

        override fun updateScreenData(
            after: TestaniaFlowScreen,
            screen: ScreenData,
        ) {
            val newData = flow.data.toMutableList()

            // Inserts right after the entry for `after`, otherwise appends. With [A,B,C] and
            // after=B (index 1 < lastIndex 2), the result is [A,B,X,C]. With after=C, or after not
            // found, X goes to the end.
            val index = findScreenIndex(id = after.id)
            if (index != null && index < newData.lastIndex) {
                newData.add(index = index + 1, element = screen)
            } else {
                newData.add(element = screen)
            }

            setFlow(
                flow = flow.copy(data = newData),
            )
        }

        @Suppress("UNCHECKED_CAST")
        @Composable
        override fun <T : ScreenConfig> rememberScreenDataFromScreen(screen: OnBoardingTestaniaFlowScreen): T {
            // The unchecked cast to T is not checked at run time, so a wrong T fails with
            // ClassCastException only where the caller uses the result.
            val screenData = rememberScreenData(screen = screen)
            return remember(screenData) {
                screenData.screenConfig as T
            }
        }

        @Suppress("UNCHECKED_CAST")
        @Composable
        override fun <T : ScreenConfig> rememberCurrentScreenConfigAs(): T {
            val screenData = getCurrentScreenData()
            return remember(screenData) {
                screenData.screenConfig as T
            }
        }

        override fun setOnFlowFinishedListener(builder: (NavOptionsBuilder.() -> Unit)?) {
            // Nothing happens when there is no current destination or no flow entry on the back
            // stack. A route listed only as a related screen resolves to the index of its owning
            // entry.
            val currentRoute = navController.currentDestination?.route ?: return
            var currentIndex: Int? = findScreenIndex(id = currentRoute)
            if (currentIndex == null) {
                // Fall back to the topmost back stack entry that belongs to the flow
                val topScreen = navController
                    .currentBackStack
                    .value
                    .findLast { backStack ->
                        flow.data.any { item -> item.screen.id == backStack.destination.route }
                    } ?: return

                currentIndex = topScreen
                    .destination
                    .route
                    ?.let { findScreenIndex(id = it) }
                    ?.takeIf { it != -1 }
                    ?: return
            }

            val nextIndex = currentIndex + 1
            // With 3 entries, current index 1 navigates to data[2]. Current index 2 gives
            // nextIndex 3, which equals the size, so onFlowFinished runs instead.
            if (nextIndex in flow.data.indices) {
                navController.navigate(
                    route = flow.data[nextIndex].screen.id,
                    navOptions = builder?.let { navOptions(builder) },
                )
            } else if (nextIndex >= flow.data.size) {
                onFlowFinished(this@OnBoardingNavigationControllerImpl)
            }
        }

        fun removeScreens(vararg screens: TestaniaFlowScreen) {
            setFlow(
                flow = flow.copy(
                    data = flow.data.filter { screenData -> screenData.screen !in screens },
                )
            )
        }

        override fun finishFlow() {
            // Pops a single back stack entry. The Activity behind context is finished only when
            // there is nothing left to pop.
            if (!navController.popBackStack()) {
                context.requireActivity().finish()
            }
        }

        // Appends each screen to the end of the flow with default screen data.
        override fun navigateToScreens(vararg screens: TestaniaFlowScreen) {
            screens.forEach { navigateToScreen(ScreenData(it, 1, false, null, null, null)) }
        }

    override fun restartApp(
        showWelcome: Boolean?,
    ) {
        // Starts MainActivity with the welcome and reminders extras, then finishAffinity finishes
        // this activity and the ones below it in the same task.
        context.requireActivity().apply {
            startActivity(
                Intent(context, MainActivity::class.java)
                    .putExtra("key_show_welcome", showWelcome)
                    .putExtra("KEY_SHOW_REMINDERS", false)
            )
            finishAffinity()
        }
    }

    override val flow: TestaniaFlow
        get() = flowState.value

    override val currentIndex: Int
        get() = currentIndexState.intValue

    override val currentScreenData: ScreenData
        get() = currentScreenDataState.value

    override val currentScreen: OnBoardingNavigationScreen
        get() = currentScreenState.value

    // Screens that occur several times in the flow are told apart by how often their route is on the back stack
    internal fun findScreenIndex(id: String): Int? {
        // When the id is not a flow screen, the first entry listing it in relatedScreens wins, or
        // null if there is none. Exactly one match gives its index.
        return when (flow.data.count { it.screen.id == id }) {
            0 -> flow.data
                .indexOfFirst { item ->
                    item.screen.relatedScreens?.any { it.id == id } ?: false
                }
                .takeIf { it != -1 }
            1 -> flow.data
                .indexOfFirst { it.screen.id == id }
            else -> {
                // For repeated ids, n copies of the route on the back stack select the n-th
                // occurrence in the flow, with 0 or 1 copies selecting the first. For flow
                // [A,X,B,X] with X twice on the stack, backIndex starts at 1: X at 1 decrements it
                // to 0, and X at 3 returns 3.
                val currentScreenCount = navController.currentBackStack.value
                    .filter { it.destination.route == id }
                    .size

                var backIndex = currentScreenCount - 1
                var forwardIndex = 0
                flow.data.firstNotNullOfOrNull { item ->
                    if (item.screen.id == id) {
                        if (backIndex <= 0) {
                            return@firstNotNullOfOrNull forwardIndex
                        } else {
                            backIndex--
                        }
                    }
                    forwardIndex++
                    return@firstNotNullOfOrNull null
                } ?: flow.data
                    .indexOfLast { it.screen.id == id }
                    .takeIf { it != -1 }
            }
        }
    }

    fun setFlow(flow: TestaniaFlow) {
        // Replacing the state value is what triggers recomposition and re-derivation of
        // currentScreenData; mutating the old list would not.
        flowState.value = flow
    }

    private class DestinationChangedListener(
        private val controller: OnBoardingNavigationControllerImpl,
    ) : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?,
        ) {
            // A null route or an unplaced route stores -1, which makes currentScreenData
            // unreadable until a flow route is shown again.
            this.controller.currentIndexState.intValue =
                destination
                    .route
                    ?.let { id -> this.controller.findScreenIndex(id = id) }
                    ?.takeIf { it != -1 }
                    ?: -1
        }
    }

    /**
     * A single instance per controller, so the same object can be added and later removed by
     * reference.
     */
    val backStackListener: NavController.OnDestinationChangedListener = DestinationChangedListener(controller = this)
}
