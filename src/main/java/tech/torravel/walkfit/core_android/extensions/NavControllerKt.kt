package tech.torravel.walkfit.core_android.extensions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import kotlinx.coroutines.suspendCancellableCoroutine
import tech.torravel.walkfit.core_android.R
import kotlin.coroutines.resume

fun NavController.navigateIfExists(
    @IdRes id: Int? = null,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    @IdRes resId: Int? = null,
    @IdRes actionId: Int? = null,
    @IdRes destinationId: Int? = null,
    options: NavOptions? = null,
    bundle: Bundle? = null,
) {
    // Callers name the id and its arguments in several ways; all mean the same.
    val id = id ?: resId ?: actionId ?: destinationId ?: return
    val args = args ?: bundle
    val navOptions = navOptions ?: options
    // Navigates only when id is an action of the current destination or a destination of the
    // graph; otherwise the call does nothing and raises no error.
    if (null != currentDestination?.getAction(id) || null != runCatching { findDestination(id) }.getOrNull()) {
        navigate(id, args, navOptions, null)
    }
}

fun NavController.observeResume(block: (NavBackStackEntry) -> Unit) {
    // Binds to the current entry and returns without registering if there is none.
    val entry = currentBackStackEntry ?: return
    entry.lifecycle.addObserver(object :
        DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            entry.lifecycle.removeObserver(this)
        }

        // block runs on every resume of that entry, so it can fire many times.
        override fun onResume(owner: LifecycleOwner) {
            block(entry)
        }
    })
}

fun NavController.setCurrentResult(key: String, result: Any?) {
    previousBackStackEntry?.apply {
        setResult(key, result)
    }
}

fun NavController.setHomeResult(key: String, result: Any?) {
    // Stops at the first entry whose destination is homeFragment; if none matches, nothing is set.
    for (element in currentBackStack.value) {
        if (R.id.homeFragment == element.destination.id) {
            getBackStackEntry(R.id.homeFragment)
                .savedStateHandle[key] = result
            return
        }
    }
}

suspend fun NavController.waitWhile(
    predicate: (controller: NavController) -> Boolean,
): Unit = suspendCancellableCoroutine { continuation ->
    val listener = object : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
            // Resumes on the first callback for which predicate fails while the continuation is
            // active. Adding the listener calls it at once when a destination is shown.
            if (continuation.isActive && !predicate(controller)) {
                this@waitWhile.removeOnDestinationChangedListener(this)
                continuation.resume(Unit)
            }
        }
    }
    addOnDestinationChangedListener(listener)
    // The same listener instance is removed on cancellation.
    continuation.invokeOnCancellation {
        removeOnDestinationChangedListener(listener)
    }
}

/**
 * Suspends until a destination callback of this controller arrives (at once when a destination is shown);
 * currentDestination is read from this controller on each callback, not captured once.
 */
suspend fun NavController.awaitDestinationChange() = waitWhile { it.currentDestination != currentDestination }
