/*
 * Declares a section with an empty companion object; its setUp adds no rows and throws
 * NullPointerException whenever it is called.
 */
package tech.torravel.fitapps_debugmenu.sections

import android.content.Context
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder

class LanguagesSection protected constructor() : Section() {

    override suspend fun setUp(builder: SectionBuilder, context: Context) {
        throw NullPointerException()
    }


    companion object Companion {
    }
}
