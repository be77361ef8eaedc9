/*
 * Implements the debug helper by passing both the debug-menu check and the debug-overlay check to
 * the debug utilities. Each call uses the injected application context, so the answer reflects the
 * current app-wide setting.
 */
package tech.torravel.walkfit.utils

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_debugmenu.utils.DebugUtils
import tech.torravel.walkfit.domain.tools.helpers.DebugHelper

@Bound
class DebugHelperImpl @Inject constructor(@ApplicationContext private val context: Context) : DebugHelper {
    override fun isDebugMenuEnabled(): Boolean = DebugUtils.isDebugMenuEnabled(context)
    override fun isDebugOverlayEnabled(): Boolean = DebugUtils.isDebugOverlayEnabled(context)
}
