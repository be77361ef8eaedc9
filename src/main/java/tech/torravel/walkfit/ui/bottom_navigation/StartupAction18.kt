/*
 * Startup step that navigates to the finish onboarding destination through navigateIfExists.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import androidx.navigation.NavController
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core_android.extensions.navigateIfExists

/**
 * Navigate to Finish Onboarding screen
 */
@JvmSuppressWildcards
private val startupAction18: suspend BottomNavigationFragment.(NavController) -> Boolean = l@{ navController ->
    navController.navigateIfExists(R.id.finishOnboardingFragment)
    // True is returned whatever navigateIfExists does, because its result is ignored.
    return@l true
}
