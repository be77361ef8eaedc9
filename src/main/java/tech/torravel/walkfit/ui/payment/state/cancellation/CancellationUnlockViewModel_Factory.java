/*
 * Implements Dagger's Factory contract for CancellationUnlockViewModel, with generated, scope and
 * qualifier marker annotations that carry no scope or qualifier values.
 */
package tech.torravel.walkfit.ui.payment.state.cancellation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CancellationUnlockViewModel_Factory implements Factory<CancellationUnlockViewModel> {
  @Override
  public final CancellationUnlockViewModel get() {
    throw null;
  }
}
