/*
 * Declares an empty entry point installed in Hilt's FragmentComponent.
 * Hilt_DataSourceDetailsFragment casts its component to this interface the first time it is
 * attached.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.data_source.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DataSourceDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DataSourceDetailsFragment_GeneratedInjector {
}
