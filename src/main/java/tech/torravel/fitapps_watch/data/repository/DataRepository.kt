/*
 * Wraps a DataApiService in a class that declares no members of its own.
 */
package tech.torravel.fitapps_watch.data.repository

import tech.torravel.fitapps_watch.data.model.IntradayPeriod
import tech.torravel.fitapps_watch.data.network.service.DataApiService

class DataRepository(
    val apiService: DataApiService
) {
    suspend fun getStepsIntraday() = apiService.getStepsWithIntraday(IntradayPeriod.ONE_MIN)
}
