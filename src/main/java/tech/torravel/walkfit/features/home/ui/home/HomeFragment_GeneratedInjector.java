package tech.torravel.walkfit.features.home.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point fetched via generatedComponent() during this fragment's first attach.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface HomeFragment_GeneratedInjector {
}
