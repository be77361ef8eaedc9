/*
 * Hilt entry point installed in FragmentComponent for HistoryActivitySummaryFragment;
 * Hilt_HistoryActivitySummaryFragment casts its component to this type and calls
 * injectSummaryFragment from M and N.
 */
package tech.torravel.walkfit.ui.history.summary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HistoryActivitySummaryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HistoryActivitySummaryFragment_GeneratedInjector {
  void injectSummaryFragment(HistoryActivitySummaryFragment historyActivitySummaryFragment);
}
