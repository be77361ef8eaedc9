/*
 * Binds LogoutUserProvider to this class through the Bound annotation; the logout interactor is
 * only created when get() is called on the Provider.
 */
package tech.torravel.walkfit.domain.providers

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import javax.inject.Provider
import tech.torravel.walkfit.data.main.providers.LogoutUserProvider
import tech.torravel.walkfit.domain.user.interactors.LogOutInteractor

@Bound
class LogoutUserProviderImpl @Inject constructor(
    // Provider breaks a dependency cycle through LogoutUserProvider.
    val logOutInteractor: Provider<LogOutInteractor>
) : LogoutUserProvider
