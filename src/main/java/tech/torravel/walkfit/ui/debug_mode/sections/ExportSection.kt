package tech.torravel.walkfit.ui.debug_mode.sections

import android.content.Context
import tech.torravel.fitapps_compose_core.navigation.ContextActionListener
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder

/**
 * Unlike the other sections, key and title come from the caller, so two instances with the same
 * key are possible.
 */
class ExportSection(
    key: String,
    title: String,
) : Section(
    key = key,
    title = title,
) {
    override suspend fun setUp(builder: SectionBuilder, context: Context) {
        // The listener is built with the setUp context, so it belongs to the screen that built
        // this section.
        builder.addButton(
            text = "Export databases",
            action = ContextActionListener(context, 6),
        )
    }
}
