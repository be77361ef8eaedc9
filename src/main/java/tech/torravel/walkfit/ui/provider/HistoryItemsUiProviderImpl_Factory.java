/*
 * Dagger factory whose get builds a fresh HistoryItemsUiProviderImpl through its no-argument
 * constructor each call, caching nothing and taking no dependencies.
 */
package tech.torravel.walkfit.ui.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryItemsUiProviderImpl_Factory implements Factory<HistoryItemsUiProviderImpl> {
  @Override
  public final HistoryItemsUiProviderImpl get() {
    return new HistoryItemsUiProviderImpl();
  }

  public static final class InstanceHolder {
  }
}
