package tech.torravel.fitapps_core_android.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Short and long toasts from a string resource or a text. A null or empty text shows nothing.
 */
object ToastUtils {

    fun show(context: Context, @StringRes textRes: Int, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, textRes, duration).show()
    }

    fun show(context: Context, text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
        if (text.isNullOrEmpty()) return
        Toast.makeText(context, text, duration).show()
    }

    fun showToast(context: Context, @StringRes textRes: Int) = show(context, textRes)

    fun showToast(context: Context, text: CharSequence?) = show(context, text)

    fun showTextToast(context: Context, text: CharSequence?) = show(context, text)

    fun showMessageToast(context: Context, text: CharSequence?) = show(context, text)

    fun showMessageToast(context: Context, @StringRes textRes: Int) = show(context, textRes)

    fun showError(context: Context, @StringRes textRes: Int) = show(context, textRes)

    fun showError(context: Context, text: CharSequence?) = show(context, text)

    fun showErrorToast(context: Context, @StringRes textRes: Int) = show(context, textRes)

    fun showErrorMessage(context: Context, text: CharSequence?) = show(context, text)

    fun showSuccess(context: Context, @StringRes textRes: Int) = show(context, textRes)

    fun showSuccess(context: Context, text: CharSequence?) = show(context, text)

    fun showSuccessToast(context: Context, @StringRes textRes: Int) = show(context, textRes)

    fun showLong(context: Context, @StringRes textRes: Int) = show(context, textRes, Toast.LENGTH_LONG)

    fun showLong(context: Context, text: CharSequence?) = show(context, text, Toast.LENGTH_LONG)

    fun showLongError(context: Context, @StringRes textRes: Int) = show(context, textRes, Toast.LENGTH_LONG)

    fun showLongErrorMessage(context: Context, text: CharSequence?) = show(context, text, Toast.LENGTH_LONG)
}
