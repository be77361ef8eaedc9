/*
 * Hilt entry point installed in both the activity and fragment components, so the accessors
 * inherited from ToolsEntryPoint can be reached from either an activity or a fragment component.
 */
package tech.torravel.walkfit.features.achievements.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@EntryPoint
@InstallIn({ActivityComponent.class, FragmentComponent.class})
@OriginatingElement(
    topLevelClass = ToolsEntryPoint.class
)
public interface HiltWrapper_ToolsEntryPoint extends ToolsEntryPoint {
}
