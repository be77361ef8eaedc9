package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Installed in SingletonComponent, so its bindings are visible app-wide. It declares none itself.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface LoginInteractor_SingletonComponent_BindingsModule {
}
