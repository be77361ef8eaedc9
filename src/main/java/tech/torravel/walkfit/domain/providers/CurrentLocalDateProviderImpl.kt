/*
 * Publishes today's date as a StateFlow that is recomputed each time an activity becomes active,
 * so a date captured before midnight catches up later. resetDate() forces the same recomputation
 * on demand.
 */
package tech.torravel.walkfit.domain.providers

import it.czerwinski.android.hilt.annotations.Bound

import java.time.LocalDate

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn

import tech.torravel.fitapps_core_android.utils.ActiveActivitiesListener
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider

@Bound
@Singleton
internal class CurrentLocalDateProviderImpl @Inject constructor(
    activeActivitiesListener: ActiveActivitiesListener
) : CurrentLocalDateProvider {

    private val scope = MainScope()
    private val mutableDate: MutableStateFlow<LocalDate> = MutableStateFlow(LocalDate.now())

    /**
     * Both sources feed one StateFlow. Eagerly starts collecting in MainScope at construction,
     * only true activity states trigger a refresh, and a same-day recomputation emits nothing
     * because StateFlow drops equal values.
     */
    override val dateFlow: StateFlow<LocalDate> = merge(
        mutableDate,
        activeActivitiesListener.isAnyActivityActive
            .filter { it }
            .map { LocalDate.now() }
    ).stateIn(scope, SharingStarted.Eagerly, mutableDate.value)

    override fun get(): LocalDate = dateFlow.value

    fun resetDate() {
        mutableDate.value = LocalDate.now()
    }
}
