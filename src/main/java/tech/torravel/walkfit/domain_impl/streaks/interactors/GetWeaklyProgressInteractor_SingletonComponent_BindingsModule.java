/*
 * Hilt-installable Dagger module interface whose body declares no binding methods.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface GetWeaklyProgressInteractor_SingletonComponent_BindingsModule {
}
