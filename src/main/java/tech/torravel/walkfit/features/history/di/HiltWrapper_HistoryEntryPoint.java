package tech.torravel.walkfit.features.history.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Entry point installed in ViewModelComponent that exposes HistoryEntryPoint's methods to that
 * component.
 */
@EntryPoint
@InstallIn(ViewModelComponent.class)
@OriginatingElement(
    topLevelClass = HistoryEntryPoint.class
)
public interface HiltWrapper_HistoryEntryPoint extends HistoryEntryPoint {
}
