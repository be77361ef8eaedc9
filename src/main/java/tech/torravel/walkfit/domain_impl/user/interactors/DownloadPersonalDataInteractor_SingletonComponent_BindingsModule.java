package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Installed in SingletonComponent, so bindings here are visible to every application-level
 * consumer.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface DownloadPersonalDataInteractor_SingletonComponent_BindingsModule {
}
