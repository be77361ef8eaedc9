/*
 * Bridges ViewModelProvider to the assisted factory. It keeps the email and screen name, and for
 * whatever class is requested it returns a CheckTempPasswordMailViewModel cast to that type.
 */
package tech.torravel.walkfit.features.auth.ui.check_mail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tech.torravel.walkfit.features.auth.di.ViewModelFactoryEntryPoint

internal class CheckTempPasswordMailViewModelFactory(
    private val email: String,
    private val screenName: String,
    private val entryPoint: ViewModelFactoryEntryPoint
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return entryPoint.getCheckTempPasswordMailFactory().create(email, screenName) as T
    }
}
