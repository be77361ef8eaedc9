/*
 * Empty entry-point interface in FragmentComponent for HomeFragment, which its base class casts
 * the component to on first attach.
 */
package tech.torravel.walkfit.features.home.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = HomeFragment.class)
@GeneratedEntryPoint
public interface HomeFragment_GeneratedInjector {
}
