package tech.torravel.walkfit.features.history.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Entry point installed in ActivityComponent that exposes HistoryEntryPoint's methods to that
 * component.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = HistoryEntryPoint.class
)
public interface HiltWrapper_HistoryEntryPoint extends HistoryEntryPoint {
}
