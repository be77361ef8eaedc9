/*
 * Runtime exception wrapping a failed navigation out of splash, with its cause.
 */
package tech.torravel.walkfit.ui.splash

internal class NavigationFromSplashScreenException(
    failedDestination: String,
    cause: Throwable,
) : RuntimeException(
    failedDestination,
    cause,
)
