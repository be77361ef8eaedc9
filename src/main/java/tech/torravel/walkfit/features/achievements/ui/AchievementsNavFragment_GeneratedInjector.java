/*
 * Marker interface with no methods, installed in the fragment component;
 * Hilt_AchievementsNavFragment casts its generated component to this type during its first attach.
 */
package tech.torravel.walkfit.features.achievements.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = AchievementsNavFragment.class
)
@GeneratedEntryPoint
@SuppressWarnings("deprecation")
public interface AchievementsNavFragment_GeneratedInjector {
}
