/*
 * Declares an empty Dagger module installed in Hilt's SingletonComponent, so it adds no bindings
 * to the application-wide graph.
 */
package tech.torravel.walkfit.di.modules.bind

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class InteractorBindModule {

}
