package tech.torravel.walkfit.ui.debug_mode.sections

import android.content.Context
import java.io.File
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
            onClick = { exportDatabases(context) },
        )
    }
}

/**
 * Copies every database file of the app into the app's external files folder "databases", where it
 * can be pulled from the device.
 */
private fun exportDatabases(context: Context) {
    val target = File(context.getExternalFilesDir(null) ?: return, "databases").apply { mkdirs() }
    context.databaseList().forEach { name ->
        val file = context.getDatabasePath(name)
        if (file.isFile) file.copyTo(File(target, name), overwrite = true)
    }
}
