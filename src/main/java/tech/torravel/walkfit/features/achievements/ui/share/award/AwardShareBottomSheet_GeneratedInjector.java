/*
 * Marker entry point for AwardShareBottomSheet, installed in the fragment component and declaring
 * no methods; Hilt_AwardShareBottomSheet casts the generated component to it on first attach.
 */
package tech.torravel.walkfit.features.achievements.ui.share.award;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AwardShareBottomSheet.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AwardShareBottomSheet_GeneratedInjector {
}
