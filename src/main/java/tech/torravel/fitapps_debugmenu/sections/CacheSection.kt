/*
 * Builds the "cache" debug section from a row for the app cache directory labelled "All" and then
 * one row per supplied label/directory pair, in the order given. Each row is a `CacheInfo` layout:
 * a text with the recursively summed size of its file, and a Clear button that runs the callback
 * given by its element. The size text is computed once at creation and again only when
 * `updateSizeText` is called.
 */
package tech.torravel.fitapps_debugmenu.sections

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import java.io.File
import tech.torravel.fitapps_core.extention.formatFixed
import tech.torravel.fitapps_core_android.extention.getThemeColor
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder

class CacheSection(
    vararg val directories: Pair<String, File>,
) : Section(
    key = "cache",
    title = "Cache"
) {
    override suspend fun build(builder: SectionBuilder, context: Context) {
        builder.elements.add(CacheInfoElement(context.cacheDir, "All"))
        directories.forEach {
            builder.elements.add(CacheInfoElement(it.second, it.first))
        }
    }

    @SuppressLint("SetTextI18n")
    class CacheInfo(
        context: Context,
        private val title: String,
        val file: File,
        val onClickListener: () -> Unit,
    ) : LinearLayout(context) {

        private val sizeText = TextView(context).apply {
            context.getThemeColor(android.R.attr.textColorPrimary)?.let { setTextColor(it) }
        }
        fun updateSizeText() {
            // Bytes are divided by 1000 to give Kb, and by a further 1024 for Mb: 500,000 bytes
            // shows "500.0 Kb", and 2,048,000 bytes gives 2048.0, then "2.0 Mb".
            var size: Double = calculateSize(file) / 1000.0

            val sizeStr = if (size >= 1024) {
                size /= 1024
                "${size.formatFixed(1)} Mb"
            } else {
                "${size.formatFixed(1)} Kb"
            }
            sizeText.text = "$title: $sizeStr"
        }

        init {
            setVerticalGravity(Gravity.CENTER_VERTICAL)

            updateSizeText()
            addView(sizeText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                // The weight makes the text fill the width the button does not take.
                weight += 1f
            })

            addView(Button(context).apply {
                text = "Clear"
                setOnClickListener { onClickListener() }
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }

        private companion object {
            const val defaultValue = 0L

            /**
             * Walks directories recursively; a directory that cannot be listed or is empty counts
             * as 0, and a missing file has length 0.
             */
            fun calculateSize(file: File): Long = if (file.isDirectory) {
                file.listFiles()?.fold(defaultValue) { acc, e ->
                    acc + calculateSize(e)
                } ?: defaultValue
            } else {
                file.length()
            }
        }
    }
}
