/*
 * Class-name string keying BindsModule's map entry. IdentifierNameString lets a shrinker rewrite
 * it on rename, and KeepFieldType keeps GuidesPaymentViewModel referenced.
 */
package tech.torravel.walkfit.ui.payment.guides;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class GuidesPaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static GuidesPaymentViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.payment.guides.GuidesPaymentViewModel";
}
