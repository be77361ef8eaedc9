/*
 * Dagger members-injector type for BatteryWhitelistDialog; it declares no fields, constructors or
 * methods of its own.
 */
package tech.torravel.walkfit.ui.battery_whitelist;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BatteryWhitelistDialog_MembersInjector implements MembersInjector<BatteryWhitelistDialog> {
}
