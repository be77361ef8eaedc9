package tech.torravel.walkfit.domain.user.interactors

import tech.torravel.walkfit.models.user.MutableUser

interface DeletePersonalDataInteractor {
    suspend fun deletePersonalData(newUsers: List<MutableUser>?)
}
