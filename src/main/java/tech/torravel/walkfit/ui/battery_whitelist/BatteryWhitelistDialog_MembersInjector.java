/*
 * Dagger members-injector type for BatteryWhitelistDialog; it declares no fields or constructors,
 * and its injectMembers method injects nothing.
 */
package tech.torravel.walkfit.ui.battery_whitelist;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BatteryWhitelistDialog_MembersInjector implements MembersInjector<BatteryWhitelistDialog> {
  @Override
  public void injectMembers(BatteryWhitelistDialog instance) {
  }
}
