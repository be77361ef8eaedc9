package tech.torravel.walkfit.domain.streaks.interactors

import tech.torravel.fitapps_core_android.data_store.DataStoreValue

interface GetLastSeenStreaksNotificationInteractor {
    /** The key of the streak notification shown last; empty until the first one. */
    operator fun invoke(): DataStoreValue<String>
}
