package tech.torravel.walkfit.features.achievements.ui.share.award;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_AwardShareBottomSheet casts its component to this type, so the component must implement it.
 */
@OriginatingElement
@InstallIn
@GeneratedEntryPoint
public interface AwardShareBottomSheet_GeneratedInjector {
}
