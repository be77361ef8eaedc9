package tech.torravel.walkfit.ui.bottom_navigation

import tech.torravel.fitapps_core_android.data_store.get

/**
 * Check whether the guides payment flag is false
 */
@JvmSuppressWildcards
internal val startupAction15: suspend BottomNavigationFragment.() -> Boolean = l@{
    // Comparing with false means a null flag is not treated as unshown.
    return@l rootViewModel.guidesPaymentInteractor.prefsManager.isUserPastGuidesPaymentScreen.get() == false
}
