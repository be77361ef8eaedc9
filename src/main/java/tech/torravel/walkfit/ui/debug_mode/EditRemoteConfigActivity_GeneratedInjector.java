/*
 * Entry point that the activity component implements. Hilt_EditRemoteConfigActivity casts its
 * component to this type and calls inject once a context exists.
 */
package tech.torravel.walkfit.ui.debug_mode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = EditRemoteConfigActivity.class)
@GeneratedEntryPoint
public interface EditRemoteConfigActivity_GeneratedInjector {
  void inject(EditRemoteConfigActivity activity);
}
