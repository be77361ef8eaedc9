package tech.torravel.fitapps_core_android.extention

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.StringRes

/**
 * The activity this context belongs to, unwrapping [ContextWrapper]s (Compose and Hilt wrap the
 * activity). Throws when the context has no activity.
 */
fun Context.findActivity(): Activity {
    var context: Context = this
    while (context !is Activity) {
        context = (context as? ContextWrapper)?.baseContext
            ?: throw IllegalStateException("No activity found for context $this")
    }
    return context
}

/** The activity of this context, or null when it has none. */
@get:JvmName("activityOrNull")
val Context.activity: Activity?
    get() = runCatching { findActivity() }.getOrNull()

fun Context.getActivity(): Activity = findActivity()

fun Context.requireActivity(): Activity = findActivity()

fun Context.asActivity(): Activity = findActivity()

fun Context.getCurrentActivity(): Activity = findActivity()

fun Context.getPreviousContext(): Activity = findActivity()

fun Context.toAppCompatActivity(): Activity = findActivity()

// Owners of Hilt components, for EntryPoints.get: the activity, or the application.

fun Context.componentHolder(): Activity = findActivity()

fun Context.findComponentOwner(): Activity = findActivity()

fun Context.entryPointComponent(): Activity = findActivity()

fun Context.toEntryPointContext(): Activity = findActivity()

fun Context.resolveContext(): Activity = findActivity()

fun Context.appContext(): Context = applicationContext

fun Context.toApplicationContext(): Context = applicationContext

/** Opens the system settings screen of this app. */
fun Context.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun Context.showToast(@StringRes textRes: Int) = Toast.makeText(this, textRes, Toast.LENGTH_SHORT).show()

fun Context.showToast(text: CharSequence) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

@JvmName("showToastIn")
fun showToast(context: Context, text: CharSequence) = context.showToast(text)

// Theme attributes

/** The resolved value of a theme attribute, or null when the theme does not set it. */
fun Context.getTypedValueFromAttr(@AttrRes attr: Int): TypedValue? {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value else null
}

/** The data of a theme attribute: a colour for colour attributes, else the resource id. */
fun Context.resolveAttr(@AttrRes attr: Int): Int? = getTypedValueFromAttr(attr)?.data

fun Context.getColorFromAttr(@AttrRes attr: Int): Int? = resolveAttr(attr)

fun Context.themeColorOrNull(@AttrRes attr: Int): Int? = resolveAttr(attr)

fun Context.getThemeColor(@AttrRes attr: Int): Int? = resolveAttr(attr)

fun Context.resolveColor(@AttrRes attr: Int): Int? = resolveAttr(attr)

fun Context.resolveColorAttr(@AttrRes attr: Int): Int? = resolveAttr(attr)

fun Context.resolveColorAttribute(@AttrRes attr: Int): Int? = resolveAttr(attr)

fun Context.getAttrValue(@AttrRes attr: Int): Int? = resolveAttr(attr)

fun Context.themeColor(@AttrRes attr: Int): Int =
    requireNotNull(resolveAttr(attr)) { "Theme attribute $attr is not set" }

fun Context.getIntFromAttr(@AttrRes attr: Int): Int = resolveAttr(attr) ?: 0

fun Context.getFloatFromAttr(@AttrRes attr: Int): Float =
    getTypedValueFromAttr(attr)?.let {
        if (it.type == TypedValue.TYPE_FLOAT) it.float else it.getDimension(resources.displayMetrics)
    } ?: 0f

/** The resource id a theme attribute points to, or null. */
fun Context.resolveResourceId(@AttrRes attr: Int): Int? = getTypedValueFromAttr(attr)?.resourceId?.takeIf { it != 0 }

fun Context.resolveAttributeResourceId(@AttrRes attr: Int): Int? = resolveResourceId(attr)

fun Context.resolveResId(@AttrRes attr: Int): Int? = resolveResourceId(attr)

fun Context.resolveAttrRipple(@AttrRes attr: Int): Int? = resolveResourceId(attr)

fun Context.getResIdFromAttr(@AttrRes attr: Int): Int = resolveResourceId(attr) ?: 0

fun resolveAttrResId(context: Context, @AttrRes attr: Int): Int? = context.resolveResourceId(attr)

/** The dimension a theme attribute gives, in pixels, or null when the theme does not set it. */
fun Context.resolveDimension(@AttrRes attr: Int): Float? =
    getTypedValueFromAttr(attr)?.getDimension(resources.displayMetrics)
