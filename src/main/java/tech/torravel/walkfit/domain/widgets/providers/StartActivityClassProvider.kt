package tech.torravel.walkfit.domain.widgets.providers

import android.app.Activity

/**
 * Names the activity that a tap on a widget opens.
 */
interface StartActivityClassProvider {
    fun getStartActivityClass(): Class<out Activity>
}
