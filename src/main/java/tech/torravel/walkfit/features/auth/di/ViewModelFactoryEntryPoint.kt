/*
 * Hilt entry point in the singleton component. It exposes the assisted factories for the
 * reset-password and temporary-password-mail view models, so code without constructor injection
 * can fetch them and build those view models with arguments supplied at runtime.
 */
package tech.torravel.walkfit.features.auth.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import tech.torravel.walkfit.features.auth.ui.check_mail.CheckTempPasswordMailViewModel
import tech.torravel.walkfit.features.auth.ui.reset.ResetPasswordViewModel

@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface ViewModelFactoryEntryPoint {
    fun getResetPasswordFactory(): ResetPasswordViewModel.AssistedFactory
    fun getCheckTempPasswordMailFactory(): CheckTempPasswordMailViewModel.AssistedFactory
}
