/*
 * Hilt module installed in SingletonComponent whose @Binds method makes ContentHashRepositoryImpl
 * the instance supplied wherever the ContentHashRepository interface is injected.
 */
package tech.torravel.walkfit.data.workout.repository;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain_impl.workout.repository.ContentHashRepository;

@Module
@InstallIn(SingletonComponent.class)
public interface ContentHashRepository_SingletonComponent_BindingsModule {
    @Binds
    ContentHashRepository bindContentHashRepository(ContentHashRepositoryImpl implementation);
}
