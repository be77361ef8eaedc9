/*
 * Lists the device's make, model, screen metrics and Android release in a section. Density gets
 * its bucket name only when densityDpi exactly matches a DisplayDensity entry. Screen size in dp
 * appears twice: first the configuration's value, then, in parentheses, a value worked out from
 * the display's real metrics, which cover the whole display rather than the app's area.
 */
package tech.torravel.fitapps_debugmenu.sections

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder

class DeviceInfoSection(
    key: String, title: String,
) : Section(
    key = key,
    title = title
) {

    override suspend fun setUp(builder: SectionBuilder, context: Context) {
        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        // Only an exact match picks a name, so 420dpi matches no entry, the suffix is empty and
        // the row reads "420dpi ".
        val displayResName = DisplayDensity.values()
            .find { it.density == displayMetrics.densityDpi }
            ?.resName
            ?.let { "($it)" }
            .orEmpty()

        builder.addInfo("Manufacturer", Build.MANUFACTURER)
        builder.addInfo("Model", Build.MODEL)
        // Height is written first, so a screen 1080 wide and 2340 tall shows 2340x1080.
        builder.addInfo("Resolution", "${displayMetrics.heightPixels}x${displayMetrics.widthPixels}")
        builder.addInfo("Density", "${displayMetrics.densityDpi}dpi $displayResName")
        val displayMetricsCompat = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30 and newer take the display from the context; older releases go through the
            // WindowManager's default display.
            context.display?.getRealMetrics(displayMetricsCompat)
        } else {
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay
                .getRealMetrics(displayMetricsCompat)
        }

        // Pixels are divided by density and truncated, so 2340 px at density 2.75 gives 850.9,
        // shown as 850.
        val screenDpHeight = (displayMetricsCompat.heightPixels / displayMetricsCompat.density).toInt()
        val screenDpWidth = (displayMetricsCompat.widthPixels / displayMetricsCompat.density).toInt()

        builder.addInfo("Screen height in dp", "${resources.configuration.screenHeightDp} ($screenDpHeight)")
        builder.addInfo("Screen width in dp", "${resources.configuration.screenWidthDp} ($screenDpWidth)")
        builder.addInfo("Release", Build.VERSION.RELEASE)
        builder.addInfo("API", Build.VERSION.SDK_INT.toString())
    }

    companion object Companion

    /**
     * Maps dpi values to resource-qualifier names; the lookup goes by density, so each value must
     * stay unique.
     */
    enum class DisplayDensity(
        val density: Int,
        val resName: String,
    ) {
        LOW(120, "ldpi"),
        MEDIUM(160, "mdpi"),
        HIGH(240, "hdpi"),
        XHIGH(320, "xhdpi"),
        XXHIGH(480, "xxhdpi"),
        XXXHIGH(640, "xxxhdpi"),
        TV(213, "tvdpi"),
    }
}
