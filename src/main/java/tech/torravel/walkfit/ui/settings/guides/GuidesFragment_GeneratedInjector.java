/*
 * Hilt entry point installed in FragmentComponent for GuidesFragment. It declares no methods, so
 * Hilt_GuidesFragment.inject only casts the component to it.
 */
package tech.torravel.walkfit.ui.settings.guides;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GuidesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GuidesFragment_GeneratedInjector {
}
