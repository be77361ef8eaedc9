/*
 * Keeps the onboarding flow and the user's position in it inside the SavedStateHandle, so both are
 * restored when the view model is recreated. The flow is read from the "flow" entry at
 * construction, and the position is exposed as a StateFlow backed by the "current_screen_index"
 * entry. Writing to either entry through the handle is what moves the state forward.
 * addEmailScreenIfNeed can append an email screen chosen by AppConfig settings, and it saves the
 * result through updateFlow.
 */
package tech.torravel.walkfit.ui.onboarding

import androidx.lifecycle.SavedStateHandle
import tech.torravel.fitapps_arch.BaseViewModel
import config.AppConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import loading.LoadingStateHolder
import screen.ScreenType
import settings.EmailScreenMode
import settings.EmailScreenVersion
import testania.OnBoardingFlow
import testania.OnBoardingScreen

@HiltViewModel
class OnBoardingViewModel @Inject constructor(
    @get:Suppress("UNUSED") val savedStateHandle: SavedStateHandle,
    @get:Suppress("UNUSED") val stateHolder: LoadingStateHolder,
) : BaseViewModel() {
    /**
     * Construction throws if the "flow" entry is missing, so whoever opens onboarding must supply
     * it as an argument.
     */
    var flow: OnBoardingFlow = savedStateHandle.get<OnBoardingFlow>(key = "flow")
        ?: throw IllegalStateException("Can't retrieve testania flow from activity arguments")
        private set

    /**
     * Reads the index back from the handle and starts at 0 when nothing is saved; nextScreen
     * changes it only by writing the same key.
     */
    private val currentScreenIndex: StateFlow<Int> = savedStateHandle.getStateFlow(
        key = "current_screen_index",
        initialValue = 0
    )

    fun getCurrentScreenIndex(): StateFlow<Int> = currentScreenIndex

    fun getLoading(): Flow<Boolean> = stateHolder.isLoading

    /**
     * Returns null once the index runs past the list, e.g. with three screens and index 3.
     */
    fun currentScreen(): OnBoardingScreen? = flow.screens.getOrNull(currentScreenIndex.value)

    fun nextScreen() {
        // Nothing caps the index here; callers learn that the flow is over when currentScreen
        // returns null.
        savedStateHandle["current_screen_index"] = currentScreenIndex.value + 1
    }

    fun updateFlow(newFlow: OnBoardingFlow) {
        flow = newFlow
        // The property and the saved entry are updated together, so a restored view model sees the
        // same flow.
        savedStateHandle["flow"] = newFlow
    }

    suspend fun addEmailScreenIfNeed() {
        // Failures are swallowed: the flow simply stays without the email screen
        runCatching {
            // Waits for the config to load first, so the settings read below come from loaded
            // values.
            AppConfig.Loader.await()
            val vocabulary = AppConfig.Email.Mode.setting.get()

            // Any mode other than OFF adds a screen; only V1 can make it skippable, and only when
            // the mode is SHOW_SKIP.
            if (vocabulary != EmailScreenMode.OFF) {
                val newScreens = flow.screens.toMutableList().apply {
                    val emailType = AppConfig.Email.Version.setting.get()
                    val newScreen = when (emailType) {
                        EmailScreenVersion.V1 -> {
                            OnBoardingScreen(
                                ScreenType.EMAIL,
                                1,
                                vocabulary == EmailScreenMode.SHOW_SKIP,
                                null,
                                null
                            )
                        }
                        EmailScreenVersion.V2 -> {
                            OnBoardingScreen(ScreenType.EMAIL_V2, 1, false, null, null)
                        }
                    }
                    // The email screen goes after every existing screen, so it is reached last.
                    add(newScreen)
                }
                updateFlow(flow.copy(
                    screens = newScreens
                ))
            }
        }
    }
}
