package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Bindings declared here live in SingletonComponent and last as long as the application.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface GetUserIdInteractor_SingletonComponent_BindingsModule {
}
