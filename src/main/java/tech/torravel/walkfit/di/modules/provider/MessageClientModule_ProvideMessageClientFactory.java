package tech.torravel.walkfit.di.modules.provider;

import com.google.android.gms.wearable.MessageClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory supplying the Wearable MessageClient that MessageClientModule provides to the
 * graph.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessageClientModule_ProvideMessageClientFactory implements Factory<MessageClient> {
  @Override
  public final MessageClient get() {
    throw null;
  }
}
