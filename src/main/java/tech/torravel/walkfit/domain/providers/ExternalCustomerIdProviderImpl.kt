package tech.torravel.walkfit.domain.providers

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import javax.inject.Provider
import tech.torravel.walkfit.reteno.ExternalCustomerIdProvider

/**
 * The interactor comes through a Provider, so it is resolved on demand, not at construction.
 */
@Bound
internal class ExternalCustomerIdProviderImpl @Inject constructor(
    private val getUserIdInteractor: Provider<UserIdInteractor>
) : ExternalCustomerIdProvider
