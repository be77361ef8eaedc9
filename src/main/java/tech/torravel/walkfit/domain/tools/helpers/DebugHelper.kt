/*
 * Exposes two boolean checks, one for the debug menu and one for the debug overlay.
 */
package tech.torravel.walkfit.domain.tools.helpers

interface DebugHelper {
    fun isDebugMenuEnabled(): Boolean
    fun isDebugOverlayEnabled(): Boolean
}
