/*
 * Empty entry-point interface installed in FragmentComponent. The feature tour fragment's base
 * class casts its component to this type in onAttach.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.feature_tour;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = WidgetsFeatureTourFragment.class)
public interface WidgetsFeatureTourFragment_GeneratedInjector {
}
