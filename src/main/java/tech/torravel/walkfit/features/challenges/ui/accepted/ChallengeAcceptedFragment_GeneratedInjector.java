/*
 * Empty entry-point interface installed in FragmentComponent for ChallengeAcceptedFragment.
 * Hilt_ChallengeAcceptedFragment casts its fragment component to this type on attach.
 */
package tech.torravel.walkfit.features.challenges.ui.accepted;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChallengeAcceptedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChallengeAcceptedFragment_GeneratedInjector {
}
