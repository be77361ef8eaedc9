/*
 * Carries Dagger's qualifier and scope metadata for CancellationFeedbackViewModel; it has only a
 * no-argument constructor and no factory method.
 */
package tech.torravel.walkfit.ui.cancellation.feedback;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class CancellationFeedbackViewModel_Factory {
  public CancellationFeedbackViewModel_Factory() {
  }
}
