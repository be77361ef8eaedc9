/*
 * Dagger members injector implementing the MembersInjector contract that a component calls with a
 * LocaleChangeReceiver to inject.
 */
package tech.torravel.walkfit.receivers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LocaleChangeReceiver_MembersInjector implements MembersInjector<LocaleChangeReceiver> {
  @Override
  public void injectMembers(LocaleChangeReceiver instance) {
  }
}
