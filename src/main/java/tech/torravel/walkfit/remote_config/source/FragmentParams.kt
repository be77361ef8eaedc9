package tech.torravel.walkfit.remote_config.source

import androidx.fragment.app.Fragment

/**
 * The fragment's screen params, read lazily from its arguments under the "params" key; the first
 * read throws IllegalArgumentException when they are missing or of another type.
 */
inline fun <reified T : Any> Fragment.requireParamsLazy(): Lazy<T> = lazy {
    @Suppress("DEPRECATION")
    requireArguments().get("params") as? T
        ?: throw IllegalArgumentException("Could not find arguments with key \"params\" in ${this::class.java.simpleName}")
}
