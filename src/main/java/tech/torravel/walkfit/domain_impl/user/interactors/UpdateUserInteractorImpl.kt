/*
 * Sends a map of user field changes to the repository, then propagates the returned user to Reteno
 * and queues a remote-config image preload and a refresh of all widgets. The steps run one after
 * another, so a failure at any step skips all later ones.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound

import java.util.HashMap

import javax.inject.Inject

import tech.torravel.walkfit.domain.user.interactors.UpdateUserInteractor
import tech.torravel.walkfit.domain.user.mappers.toRetenoUser
import tech.torravel.walkfit.domain_impl.tools.interactors.EnqueuePreloadRemoteConfigImagesInteractorImpl
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository
import tech.torravel.walkfit.domain_impl.widgets.interactors.EnqueueRefreshAllWidgetsInteractorImpl
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.user.UserApiField
import tech.torravel.walkfit.reteno.client.RetenoClient

@Bound
class UpdateUserInteractorImpl @Inject constructor(
    private val repository: UserRepository,
    private val reteno: RetenoClient,
    private val enqueuePreloadRemoteConfigImagesInteractor: EnqueuePreloadRemoteConfigImagesInteractorImpl,
    private val enqueueRefreshAllWidgetsInteractor: EnqueueRefreshAllWidgetsInteractorImpl,
) : UpdateUserInteractor {
    /**
     * The returned user is the repository's result, not the input map. If updateUser throws,
     * none of the follow-up steps run.
     */
    override suspend fun updateUser(params: HashMap<UserApiField, Any?>): User {
        val user = repository.updateUser(params)
        // Reteno gets the user as mapped from the repository's answer, including fields the params
        // map did not change.
        reteno.updateUser(user.toRetenoUser())
        // Both follow-ups only enqueue work and are skipped when reteno.updateUser throws; the
        // preload is queued before the widget refresh.
        enqueuePreloadRemoteConfigImagesInteractor.enqueuePreload()
        enqueueRefreshAllWidgetsInteractor.enqueueRefresh()
        return user
    }
}
