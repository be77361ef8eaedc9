package tech.torravel.walkfit.core_android.extensions

import androidx.navigation.NavBackStackEntry

/**
 * Puts the result in the entry's saved state, where its screen reads it.
 */
fun NavBackStackEntry.setResult(key: String, result: Any?) {
    savedStateHandle[key] = result
}
