package tech.torravel.walkfit.domain_impl.wear.workers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = OpenWearAppInPlayStoreWorker.class)
public interface OpenWearAppInPlayStoreWorker_HiltModule {}
