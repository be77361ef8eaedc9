package tech.torravel.walkfit.core_android.extensions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

// Navigation shortcuts: each navigates only when the action or destination exists (see
// navigateIfExists), so a repeated tap or a stale screen cannot crash the app.

fun NavController.navigateIfExists(directions: NavDirections, navOptions: NavOptions? = null) =
    navigateIfExists(directions.actionId, directions.arguments, navOptions)

fun NavController.navigateSafe(
    @IdRes id: Int? = null, args: Bundle? = null, navOptions: NavOptions? = null,
    @IdRes resId: Int? = null, @IdRes actionId: Int? = null, @IdRes destinationId: Int? = null,
) = navigateIfExists(id, args, navOptions, resId, actionId, destinationId)

fun NavController.navigateSafe(directions: NavDirections, navOptions: NavOptions? = null) =
    navigateIfExists(directions, navOptions)

fun NavController.navigateTo(
    @IdRes id: Int? = null, args: Bundle? = null, navOptions: NavOptions? = null,
    @IdRes resId: Int? = null, @IdRes actionId: Int? = null, @IdRes destinationId: Int? = null,
) = navigateIfExists(id, args, navOptions, resId, actionId, destinationId)

fun NavController.navigateTo(directions: NavDirections, navOptions: NavOptions? = null) =
    navigateIfExists(directions, navOptions)

fun NavController.navigateSafely(
    @IdRes id: Int? = null, args: Bundle? = null, navOptions: NavOptions? = null,
    @IdRes resId: Int? = null, @IdRes actionId: Int? = null, @IdRes destinationId: Int? = null,
) = navigateIfExists(id, args, navOptions, resId, actionId, destinationId)

fun NavController.navigateById(@IdRes id: Int, args: Bundle? = null) = navigateIfExists(id, args)

fun NavController.navigate(@IdRes id: Int, args: Bundle? = null, navOptions: NavOptions? = null) =
    navigateIfExists(id, args, navOptions)

/** Calls [block] each time the current entry is resumed. */
fun NavController.onResume(block: (NavBackStackEntry) -> Unit) = observeResume(block)

/** Hands a result to the previous screen. */
fun NavController.setNavResult(key: String, result: Any?) = setCurrentResult(key, result)

fun NavController.setResultListener(key: String, result: Any?) = setCurrentResult(key, result)

fun NavBackStackEntry.putResult(key: String, result: Any?) = setResult(key, result)

/**
 * Calls [onResult] with each result a later screen hands back under [key] to the current entry;
 * a delivered result is cleared, so it is handled once.
 */
inline fun <reified T> NavController.setResultListener(
    key: String = T::class.java.name,
    crossinline onResult: (T) -> Unit,
) {
    val entry = currentBackStackEntry ?: return
    val handle = entry.savedStateHandle
    handle.getLiveData<T>(key).observe(entry, Observer { result ->
        if (result != null && handle.contains(key)) {
            handle.set<T>(key, null)
            onResult(result)
        }
    })
}

/** Keeps [value] under [key] for the previous screen, read when the user goes back to it. */
fun NavController.setKeepNavDirectionKey(key: String, value: Any?) = setCurrentResult(key, value)
