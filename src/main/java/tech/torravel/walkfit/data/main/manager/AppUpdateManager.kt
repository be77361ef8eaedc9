/*
 * Holds one app-wide flag, starting false, that ErrorInterceptor raises on HTTP 426 and observers
 * read through the read-only view.
 */
package tech.torravel.walkfit.data.main.manager

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class AppUpdateManager @Inject constructor() {

    /**
     * StateFlow drops equal values, so repeated 426 responses emit only once.
     */
    val mutableUpdateRequired = MutableStateFlow(false)
    val updateRequired = mutableUpdateRequired.asStateFlow()

}
