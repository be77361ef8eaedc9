/*
 * Empty entry-point interface in FragmentComponent for CancellationFeedbackFragment;
 * Hilt_CancellationFeedbackFragment casts the fragment component to it on first attach.
 */
package tech.torravel.walkfit.ui.cancellation.feedback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CancellationFeedbackFragment.class)
public interface CancellationFeedbackFragment_GeneratedInjector {
}
