/*
 * Empty entry-point interface in FragmentComponent for CancellationReasonFragment;
 * Hilt_CancellationReasonFragment casts the fragment component to it during first attach.
 */
package tech.torravel.walkfit.ui.cancellation.reason;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CancellationReasonFragment.class)
public interface CancellationReasonFragment_GeneratedInjector {
}
