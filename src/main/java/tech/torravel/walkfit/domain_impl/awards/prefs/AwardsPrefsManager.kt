/*
 * Abstracts the awards preferences: a nullable stored list of pending award requests and a
 * non-null flag for showing the awards intro.
 */
package tech.torravel.walkfit.domain_impl.awards.prefs

import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.fitapps_core_android.data_store.DataStoreValue
import tech.torravel.walkfit.data.awards.network.models.request.AwardRequestApiModel

interface AwardsPrefsManager {
    fun getPendingAwards(): DataStoreValue<List<AwardRequestApiModel>>
    fun getNeedShowAwardsIntro(): DataStoreNonNullValue<Boolean>
}
