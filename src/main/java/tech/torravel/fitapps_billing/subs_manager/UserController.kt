/*
 * isUserTokenExist returns true whenever the subclass's checkUserToken returns a non-null token.
 */
package tech.torravel.fitapps_billing.subs_manager

abstract class UserController(
) {
    suspend fun isUserTokenExist(): Boolean {
        return checkUserToken() != null
    }

    abstract suspend fun checkUserToken(): String?
}
