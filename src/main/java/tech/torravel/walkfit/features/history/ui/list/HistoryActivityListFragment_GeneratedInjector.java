/*
 * Empty entry-point interface installed in FragmentComponent for HistoryActivityListFragment; its
 * base class casts the component to this type on first attach.
 */
package tech.torravel.walkfit.features.history.ui.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = HistoryActivityListFragment.class)
@GeneratedEntryPoint
public interface HistoryActivityListFragment_GeneratedInjector {
}
