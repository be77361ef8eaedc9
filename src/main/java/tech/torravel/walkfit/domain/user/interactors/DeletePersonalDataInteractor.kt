/*
 * Declares one suspending call that accepts a list of email strings, which may be null.
 */
package tech.torravel.walkfit.domain.user.interactors

interface DeletePersonalDataInteractor {
    suspend fun deletePersonalData(emails: List<String>?)
}
