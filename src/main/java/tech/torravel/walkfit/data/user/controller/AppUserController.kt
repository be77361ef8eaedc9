/*
 * Connects the billing library's UserController to the app's user storage: a token check is
 * answered by a remote user fetch, saving a string writes it to the user preference, and clearing
 * user data calls the repository's profile sync.
 */
package tech.torravel.walkfit.data.user.controller

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.fitapps_billing.subs_manager.UserController
import tech.torravel.fitapps_core_android.data_store.updateValue
import tech.torravel.walkfit.domain_impl.user.prefs.UserPrefsManager
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository
import javax.inject.Inject

@Bound
class AppUserController @Inject constructor(
    private val userRepository: UserRepository,
    private val userPrefsManager: UserPrefsManager
) : UserController() {

    override suspend fun checkUserToken(): String? {
        // The fetch result is returned as the token, so a null result passes straight through.
        return userRepository.fetchUserRemote()
    }

    /**
     * Stores the given string as the auth token (the billing restore hands over a user token).
     */
    suspend fun saveStringPref(value: String) {
        userPrefsManager.userPref.updateValue(value)
    }

    suspend fun clearUserData() {
        userRepository.syncUserProfile()
    }
}
