/*
 * Startup step whose result is the first non-null value obtained from the widgets intro
 * interactor.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import tech.torravel.fitapps_core_android.data_store.getFirstNonNull

/**
 * Result of the widgets intro check
 */
@JvmSuppressWildcards
internal val startupAction19: suspend BottomNavigationFragment.() -> Boolean? = l@{
    return@l rootViewModel.widgetsIntroInteractor().getFirstNonNull()
}
