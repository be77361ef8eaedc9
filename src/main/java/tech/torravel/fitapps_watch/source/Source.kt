/*
 * Defines the contract each third-party integration meets, so callers can check authorization and
 * permissions, read daily steps and push activities without knowing which backend sits behind it.
 */
package tech.torravel.fitapps_watch.source

import kotlinx.datetime.LocalDate

import tech.torravel.fitapps_watch.data.model.FitnessActivity

/**
 * Контракт интеграции со сторонним приложением
 */
interface Source {

    fun isAuthorized(): Boolean

    val isEnabledSendingActivity: Boolean

    /**
     * @return true - источник имеет нужный скоуп прав на [ACTIVITY]
     */
    fun hasActivityScope(): Boolean

    suspend fun getDailySteps(date: LocalDate): Int?

    /**
     * Передает активность в источник
     */
    suspend fun trackActivity(activity: FitnessActivity)
}
