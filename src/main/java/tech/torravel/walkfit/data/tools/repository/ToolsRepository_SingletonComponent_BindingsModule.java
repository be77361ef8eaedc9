/*
 * Hilt module binding ToolsRepository to ToolsRepositoryImpl; since that binding is unscoped, each
 * injection receives its own repository instance.
 */
package tech.torravel.walkfit.data.tools.repository;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain_impl.tools.repository.ToolsRepository;

@Module
@InstallIn(
    value = {
        SingletonComponent.class
    }
)
public interface ToolsRepository_SingletonComponent_BindingsModule {
    @Binds
    ToolsRepository bindToolsRepository(ToolsRepositoryImpl implementation);
}
