/*
 * Streams the user's feature set by turning string keys from the subscription manager into
 * UserFeature values. When the debug overlay is on, debug flag B chooses the source: if true, flag
 * A's stream replaces the real keys; otherwise the force-paid preference decides whether the
 * ALL_FEATURES key is added to the real keys. Keys that match no UserFeature are dropped, and the
 * upstream work runs on the IO dispatcher.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_billing.subs_manager.SubscriptionManagerClient
import tech.torravel.walkfit.domain.user.interactors.GetUserFeaturesInteractor
import tech.torravel.walkfit.domain_impl.user.prefs.UserDebugPrefsManager
import tech.torravel.walkfit.models.user.enums.UserFeature
import tech.torravel.walkfit.utils.DebugHelperImpl

@Bound
class GetUserFeaturesInteractorImpl @Inject constructor(
    private val subscriptionManagerClient: SubscriptionManagerClient,
    private val debugHelper: DebugHelperImpl,
    private val userDebugPrefsManager: UserDebugPrefsManager,
) : GetUserFeaturesInteractor {

    /**
     * The debug overlay check runs once per invoke call, so the choice between debug and real
     * sources is fixed for the returned flow.
     */
    override operator fun invoke(): Flow<PersistentSet<UserFeature>> {
        val userFeaturesFlow = if (debugHelper.isDebugOverlayEnabled()) {
            // Each new flag B value cancels the inner stream and starts the one it selects, so
            // toggling a preference switches sources at once.
            userDebugPrefsManager.observeDebugFlagB().flatMapLatest { isFreeUser ->
                if (isFreeUser) {
                    // Force free user.
                    userDebugPrefsManager.observeDebugFlagA()
                } else {
                    // Checking if user is forced to get paid features.
                    userDebugPrefsManager.userForcePaidFlow.flatMapLatest { isForcePaidUser ->
                        if (isForcePaidUser) {
                            // Force paid user.
                            getRealUserFeatures().map { features ->
                                features + UserFeature.ALL_FEATURES.key
                            }
                        } else {
                            // Take real user features.
                            getRealUserFeatures()
                        }
                    }
                }
            }
        } else {
            getRealUserFeatures()
        }
        // Example: keys {ALL_FEATURES.key, "x"} give {ALL_FEATURES} when "x" matches no key, and
        // repeated matches collapse into one set entry.
        return userFeaturesFlow.map { features ->
            features.mapNotNull { feature ->
                UserFeature.values().find { it.key == feature }
            }.toPersistentSet()
        }.flowOn(Dispatchers.IO)
    }

    // Feature keys from the subscription manager, an empty set when none are known.
    private fun getRealUserFeatures(): Flow<Set<String>> {
        return subscriptionManagerClient.observeSubscriptions().map { features ->
            features ?: emptySet()
        }
    }
}
