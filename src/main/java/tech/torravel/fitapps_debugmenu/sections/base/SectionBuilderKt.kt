/*
 * Runs a section's build against a fresh SectionBuilder and returns the collected elements once
 * build returns.
 */
@file:JvmName("SectionBuilderKt")

package tech.torravel.fitapps_debugmenu.sections.base

import android.content.Context
import tech.torravel.fitapps_debugmenu.sections.base.elements.SectionElement

suspend fun DebugSection.buildElements(context: Context): List<SectionElement> {
    val sectionBuilder = SectionBuilder()
    build(sectionBuilder, context)
    return sectionBuilder.elements
}
