/*
 * Holds the unique WorkManager work names. Each constant's key is the string given as the unique
 * name when work is enqueued, as AddWatchPassiveActivitiesToDataManagerWorker.enqueue does.
 */
package tech.torravel.walkfit.workers

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class WorkerName(override val key: String) : EnumWithKey {
    SYNC_GOOGLE_FIT_WORKER_PERIOD("sync_google_fit_worker_period"),
    SYNC_GOOGLE_FIT_WORKER_ONE_TIME("sync_google_fit_worker_one_time"),
    START_PEDOMETER_SERVICE("start_pedometer_service"),
    ADD_WATCH_PASSIVE_ACTIVITIES_TO_DATA_MANAGER("add_watch_passive_activities_to_data_manager"),
    SEND_DATA_MANAGER_PHONE_ACTIVITIES("send_data_manager_phone_activities"),
    SYNC_FITBIT_WORKER("sync_fitbit_worker"),
}
