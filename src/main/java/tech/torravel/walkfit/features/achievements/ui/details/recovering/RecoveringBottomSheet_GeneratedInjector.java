/*
 * Empty entry-point interface installed in FragmentComponent; Hilt_RecoveringBottomSheet casts the
 * fragment's component to it on the first attach.
 */
package tech.torravel.walkfit.features.achievements.ui.details.recovering;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RecoveringBottomSheet.class)
@GeneratedEntryPoint
public interface RecoveringBottomSheet_GeneratedInjector {
}
