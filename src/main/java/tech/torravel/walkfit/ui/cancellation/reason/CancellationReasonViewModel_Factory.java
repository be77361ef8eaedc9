/*
 * Holds Dagger's qualifier and scope metadata for CancellationReasonViewModel; it offers only a
 * no-argument constructor and no factory method.
 */
package tech.torravel.walkfit.ui.cancellation.reason;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class CancellationReasonViewModel_Factory {
  public CancellationReasonViewModel_Factory() {
  }
}
