package tech.torravel.walkfit.domain_impl.challenges.workers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Installed in SingletonComponent, so its bindings are visible application-wide.
 * OriginatingElement ties it to LoadChallengesWorker.
 */
@OriginatingElement(
    topLevelClass = LoadChallengesWorker.class
)
@Module
@InstallIn({
    SingletonComponent.class
})
public interface LoadChallengesWorker_HiltModule {
}
