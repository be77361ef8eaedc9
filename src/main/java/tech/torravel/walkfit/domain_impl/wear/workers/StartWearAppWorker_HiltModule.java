package tech.torravel.walkfit.domain_impl.wear.workers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@Module
@InstallIn
@OriginatingElement
public interface StartWearAppWorker_HiltModule {}
