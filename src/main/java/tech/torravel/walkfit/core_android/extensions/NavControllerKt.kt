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
    @IdRes id: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
) {
    // p runs only when the lookup for id is non-null; otherwise the call does nothing and raises
    // no error.
    if (null != i()?.q(id)) {
        p(id, args, navOptions, null)
    }
}

fun NavController.observeResume(block: (NavBackStackEntry) -> Unit) {
    // Binds to the entry h() returns now and returns without registering if it is null.
    val entry = h() ?: return
    entry.x.a(object :
        DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            entry.x.d(this)
        }

        // block runs on every resume of that entry, so it can fire many times.
        override fun onResume(owner: LifecycleOwner) {
            block(entry)
        }
    })
}

fun NavController.setCurrentResult(key: String, result: Any?) {
    m()?.apply {
        setResult(key, result)
    }
}

fun NavController.setHomeResult(key: String, result: Any?) {
    // Stops at the first element whose e.x equals homeFragment; if none matches, nothing is set.
    for (element in i.value) {
        if (R.id.homeFragment == element.e.x) {
            g(R.id.homeFragment)
                .c()
                .d(result, key)
            return
        }
    }
}

internal suspend fun NavController.waitWhile(
    predicate: (destination: NavDestination) -> Boolean,
): Unit = suspendCancellableCoroutine { continuation ->
    val listener = object : NavController.OnDestinationChangedListener {
        override fun a(controller: NavController, destination: NavDestination, arguments: Bundle?) {
            // Resumes on the first callback whose destination fails predicate while
            // continuation.w() is true.
            if (continuation.w() && !predicate(destination)) {
                this@waitWhile.A(this)
                continuation.resume(Unit)
            }
        }
    }
    b(listener)
    // The same listener instance is passed to A on cancellation.
    continuation.invokeOnCancellation {
        A(listener)
    }
}

/**
 * x is read from this controller on each callback, not captured once.
 */
suspend fun NavController.awaitDestinationChange() = waitWhile { it.x != x }
