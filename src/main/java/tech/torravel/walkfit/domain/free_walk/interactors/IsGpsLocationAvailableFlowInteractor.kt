package tech.torravel.walkfit.domain.free_walk.interactors

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.flow.Flow

interface IsGpsLocationAvailableFlowInteractor {
    operator fun invoke(): Flow<Boolean>
    fun onReceive(context: Context?, intent: Intent?)
}
