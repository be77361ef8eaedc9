package tech.torravel.walkfit.ui.debug_mode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@dagger.Module
@InstallIn(ActivityComponent.class)
public interface BaseDebugMenuInitializer_ActivityComponent_BindingsModule{}
