package tech.torravel.fitapps_debugmenu.sections.base

import android.content.Context

abstract class Section(key: String? = null, title: String? = null) : DebugSection {
    private val key: String = key.orEmpty()
    final override val title: String = title.orEmpty()

    override suspend fun build(builder: SectionBuilder, context: Context) = setUp(builder, context)

    /**
     * Fills the builder with the section's elements; a section overrides this or build.
     */
    open suspend fun setUp(builder: SectionBuilder, context: Context) {}

    override fun isAvailable(context: Context) = true
    /**
     * Final, so getKey() always returns the key passed at construction.
     */
    final override fun getKey() = key
}
