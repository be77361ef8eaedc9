/*
 * Provides a Hilt-bound personal-data download that passes the password straight to the user
 * repository's exportUser and returns its result, with no checks or mapping.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.user.interactors.DownloadPersonalDataInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository

@Bound
class DownloadPersonalDataInteractorImpl @Inject constructor(private val userRepository: UserRepository) :
    DownloadPersonalDataInteractor {

    override suspend fun download(password: String) = userRepository.exportUser(password)
}
