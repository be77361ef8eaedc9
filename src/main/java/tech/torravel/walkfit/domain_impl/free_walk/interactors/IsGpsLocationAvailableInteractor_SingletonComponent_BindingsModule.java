package tech.torravel.walkfit.domain_impl.free_walk.interactors;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Installed in SingletonComponent, so its bindings are visible to the whole application graph.
 */
@Module
@InstallIn({
    SingletonComponent.class
})
public interface IsGpsLocationAvailableInteractor_SingletonComponent_BindingsModule {
}
