package tech.torravel.walkfit.ui.bottom_navigation

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core_android.extensions.navigateIfExists

/**
 * Redirect to "Permissions" screen
 */
@JvmSuppressWildcards
private val startupAction2: suspend BottomNavigationFragment.(NavController) -> Boolean = {
    findNavController().navigateIfExists(R.id.permissionsFragment)
    true
}
