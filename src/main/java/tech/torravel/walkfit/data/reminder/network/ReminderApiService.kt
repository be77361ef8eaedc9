/*
 * Retrofit suspend calls that read the user's reminders and send changes back, both on the same
 * relative path.
 */
package tech.torravel.walkfit.data.reminder.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import tech.torravel.walkfit.data.reminder.network.response.ReminderApiModel
import tech.torravel.walkfit.data.reminder.network.response.RemindersResponse

interface ReminderApiService {

    @GET("user/reminders")
    suspend fun getReminders(): RemindersResponse

    /**
     * The body is a bare list, unlike the wrapped response that GET returns.
     */
    @PATCH("user/reminders")
    suspend fun updateReminders(@Body reminders: List<@JvmSuppressWildcards ReminderApiModel>)
}
