/*
 * Contract for a titled debug-menu section that reports availability and fills a SectionBuilder.
 */
package tech.torravel.fitapps_debugmenu.sections.base

import android.content.Context

interface DebugSection {
    val title: String
    fun isAvailable(context: Context): Boolean
    suspend fun build(builder: SectionBuilder, context: Context)
    fun getKey(): String
}
