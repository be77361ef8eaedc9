package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Installed in SingletonComponent, so bindings here are visible application-wide.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface GetUserEmailInteractor_SingletonComponent_BindingsModule {
}
