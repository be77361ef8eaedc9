package tech.torravel.fitapps_debugmenu.sections

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder

@StabilityInferred(parameters = 0)
class ComposeDebugSection protected constructor() : Section() {

    override suspend fun setUp(builder: SectionBuilder, context: Context) {
        throw NullPointerException()
    }
}
