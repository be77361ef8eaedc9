/*
 * Entry-point interface with no members, installed in Hilt's FragmentComponent for NpsBottomSheet;
 * Hilt_NpsBottomSheet casts the result of generatedComponent() to this type on attach.
 */
package tech.torravel.walkfit.features.nps.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = NpsBottomSheet.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NpsBottomSheet_GeneratedInjector {
}
