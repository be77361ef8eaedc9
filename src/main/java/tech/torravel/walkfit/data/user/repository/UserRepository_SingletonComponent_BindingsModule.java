/*
 * Hilt module installed in SingletonComponent whose @Binds method supplies UserRepositoryImpl
 * wherever the UserRepository interface is injected.
 */
package tech.torravel.walkfit.data.user.repository;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository;

@Module
@InstallIn(SingletonComponent.class)
public interface UserRepository_SingletonComponent_BindingsModule {
    @Binds
    UserRepository bindUserRepository(UserRepositoryImpl implementation);
}
