package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.user.interactors.DownloadPersonalDataInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository

/**
 * Declares no members here and only holds the user repository.
 */
@Bound
class DownloadPersonalDataInteractorImpl @Inject constructor(private val userRepository: UserRepository) :
    DownloadPersonalDataInteractor
