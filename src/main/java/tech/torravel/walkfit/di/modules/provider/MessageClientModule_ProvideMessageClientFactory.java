/*
 * Provides the Wearable MessageClient from a Context supplied under the ApplicationContext
 * qualifier recorded in the metadata annotation. get reads the context provider, passes the
 * context to MessageClientModule and returns the client after a non-null check.
 */
package tech.torravel.walkfit.di.modules.provider;

import com.google.android.gms.wearable.MessageClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MessageClientModule_ProvideMessageClientFactory implements Factory<MessageClient> {
  private final MessageClientModule module;
  private final Provider<Context> contextProvider;

  public MessageClientModule_ProvideMessageClientFactory(MessageClientModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final MessageClient get() {
    return provideMessageClient(module, contextProvider.get());
  }

  public static MessageClientModule_ProvideMessageClientFactory create(MessageClientModule module, Provider<Context> contextProvider) {
    return new MessageClientModule_ProvideMessageClientFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static MessageClient provideMessageClient(MessageClientModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageClient(context));
  }
}
