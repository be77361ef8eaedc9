/*
 * Declares an App Startup initializer with no dependencies that produces Unit.
 */
package tech.torravel.walkfit.startup

import android.content.Context
import androidx.startup.Initializer

class StrictModeInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
    override fun create(context: Context) {
    }
}
