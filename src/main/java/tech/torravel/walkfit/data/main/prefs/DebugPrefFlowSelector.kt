/*
 * Ignores the changed SharedPreferences and reads a fresh value back through owner: kind 0 gives
 * getDebugSet, any other kind isDebugFlagEnabled.
 */
package tech.torravel.walkfit.data.main.prefs

import android.content.SharedPreferences

internal class DebugPrefFlowSelector(
    private val owner: WalkDebugPrefManagerImpl,
    private val kind: Int,
) : (SharedPreferences) -> Any {
    override fun invoke(@Suppress("UNUSED_PARAMETER") sp: SharedPreferences): Any = when (kind) {
        0 -> owner.getDebugSet()
        else -> owner.isDebugFlagEnabled()
    }
}
