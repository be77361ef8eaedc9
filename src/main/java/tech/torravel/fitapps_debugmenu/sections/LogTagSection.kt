/*
 * Lists the log tags for analytics, network and non-fatal errors.
 */
package tech.torravel.fitapps_debugmenu.sections

import android.content.Context
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder

class LogTagSection protected constructor() : Section() {

    override suspend fun setUp(builder: SectionBuilder, context: Context) {
        builder.run {
            // The analytics and network rows are added with null values; only the non-fatal row
            // carries text, "FitApps".
            addInfo("Analytic Tag", null)
            addInfo("Network Tag", null)
            addInfo("Non-fatals error Tag", "FitApps")
        }
    }
}
