package tech.torravel.walkfit.features.free_walk.ui.open_settings;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment's component is cast to; declares no members.
 */
@OriginatingElement
@InstallIn
@GeneratedEntryPoint
public interface OpenSettingsBottomSheet_GeneratedInjector {
}
