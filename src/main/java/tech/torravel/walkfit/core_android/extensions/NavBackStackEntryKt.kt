package tech.torravel.walkfit.core_android.extensions

import androidx.navigation.NavBackStackEntry

/**
 * The call takes the result first and the key second.
 */
fun NavBackStackEntry.setResult(key: String, result: Any?) {
    c().d(result, key)
}
