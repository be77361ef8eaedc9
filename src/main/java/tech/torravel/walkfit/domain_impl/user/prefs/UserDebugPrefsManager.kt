/*
 * Declares debug-only settings: a mock switch and observable streams for forced-paid state and two
 * debug flags.
 */
package tech.torravel.walkfit.domain_impl.user.prefs

import kotlinx.coroutines.flow.Flow

interface UserDebugPrefsManager {

    fun isMockEnabled(): Boolean
    val userForcePaidFlow: Flow<Boolean>
    fun observeDebugFlagA(): Flow<Set<String>>
    fun observeDebugFlagB(): Flow<Boolean>

}
