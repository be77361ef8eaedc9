/*
 * Binds ExternalCustomerIdProvider to this class through the Bound annotation; the user-id
 * interactor is held as a Provider, so it is built only when get() is called.
 */
package tech.torravel.walkfit.domain.providers

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import javax.inject.Provider
import tech.torravel.walkfit.domain.user.interactors.GetUserIdInteractor
import tech.torravel.walkfit.reteno.ExternalCustomerIdProvider

@Bound
class ExternalCustomerIdProviderImpl @Inject constructor(
    val getUserIdInteractor: Provider<GetUserIdInteractor>
) : ExternalCustomerIdProvider
