package tech.torravel.walkfit.features.settings.widgets

import androidx.navigation.fragment.NavHostFragment
import com.walkfit.weightloss.steptracker.pedometer.R
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tech.torravel.walkfit.ui.main.MainScreensTest

/**
 * Widgets settings: a signed-in user opens Widgets from the settings hub; the first visit shows the feature
 * tour in its place, the next one the widgets settings screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetsSettingsJobTest : MainScreensTest() {

    @Before
    fun signedInWithAPlan() {
        signIn()
        finishOnboarding()
    }

    @Test
    fun m3_widgetsSettingsOpenFromTheSettingsHubAfterTheTourOfTheFirstVisit() {
        val shell = openShell()
        // As the home screen's navigator does for a tap on the profile in its header
        val navController = NavHostFragment.findNavController(shell)
        navController.navigate(R.id.action_walkfitHomeFragment_to_profile_nav)

        click(app.getString(R.string.settings_item_widgets))
        waitFor(app.getString(R.string.widgets_feature_tour_explore_title))

        navController.popBackStack()
        click(app.getString(R.string.settings_item_widgets))
        waitFor(app.getString(R.string.widgets_take_a_tour_button_title))
    }
}
