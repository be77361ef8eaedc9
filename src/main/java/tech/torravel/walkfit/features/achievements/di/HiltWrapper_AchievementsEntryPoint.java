/*
 * Hilt entry point installed in the activity component; it adds nothing to AchievementsEntryPoint,
 * so that interface's accessors become available from an activity's component.
 */
package tech.torravel.walkfit.features.achievements.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@EntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = AchievementsEntryPoint.class
)
public interface HiltWrapper_AchievementsEntryPoint extends AchievementsEntryPoint {
}
