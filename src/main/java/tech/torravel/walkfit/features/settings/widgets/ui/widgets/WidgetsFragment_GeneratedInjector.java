/*
 * Empty Hilt entry point in FragmentComponent; Hilt_WidgetsFragment casts its component to this
 * type on first attach, and the interface requests nothing.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.widgets;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = WidgetsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WidgetsFragment_GeneratedInjector {
}
