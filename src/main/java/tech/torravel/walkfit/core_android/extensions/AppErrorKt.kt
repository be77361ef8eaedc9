/*
 * Shows a toast for an AppError. It uses the no-network text for a NoNetworkError or when no
 * network is available, and the generic error text otherwise.
 */
package tech.torravel.walkfit.core_android.extensions

import android.content.Context
import android.content.pm.ApplicationInfo
import tech.torravel.fitapps_core.data.AppError
import tech.torravel.fitapps_core.data.NoNetworkError
import tech.torravel.fitapps_core_android.utils.NetworkUtils
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.walkfit.core_android.R

fun AppError.showError(context: Context) {
    // Prints the stack trace only when the app is built debuggable.
    if (0 != context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
        throwable.printStackTrace()
    }
    when {
        this is NoNetworkError -> ToastUtils.showToast(context, R.string.error_no_network)
        !NetworkUtils.isNetworkAvailable(context) -> ToastUtils.showToast(context, R.string.error_no_network)
        else -> ToastUtils.showToast(context, R.string.error_unknown)
    }
}
