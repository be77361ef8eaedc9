/*
 * Declares one callback that reports a login result, which may be null.
 */
package tech.torravel.walkfit.features.auth.navigation

interface LoginNavigator {
    fun onLoginResult(isSuccess: Boolean?)
}
