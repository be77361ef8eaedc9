/*
 * Lets code that Hilt does not inject pull the navigator from Hilt's singleton graph.
 */
package tech.torravel.walkfit.features.settings.personal_details.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tech.torravel.walkfit.navigation.PersonalDetailsNavigatorImpl

@EntryPoint
@InstallIn(value = [SingletonComponent::class])
internal interface PersonalDetailsEntryPoint {

    /**
     * Returns the concrete class, so Hilt must be able to provide that class itself.
     */
    fun getNavigator(): PersonalDetailsNavigatorImpl
} // PersonalDetailsEntryPoint END
