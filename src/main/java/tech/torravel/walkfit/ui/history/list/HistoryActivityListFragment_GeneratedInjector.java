/*
 * Hilt entry point installed in FragmentComponent for HistoryActivityListFragment;
 * Hilt_HistoryActivityListFragment casts its component to this type and calls injectListFragment
 * from M and N.
 */
package tech.torravel.walkfit.ui.history.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HistoryActivityListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HistoryActivityListFragment_GeneratedInjector {
  void injectListFragment(HistoryActivityListFragment historyActivityListFragment);
}
