package tech.torravel.fitapps_debugmenu.sections.base

import android.content.Context

abstract class Section(sectionKey: String, final override val title: String) : DebugSection {
    private val key: String = sectionKey

    override fun isAvailable(context: Context) = true
    /**
     * Final, so getKey() always returns the key passed at construction.
     */
    final override fun getKey() = key
}
