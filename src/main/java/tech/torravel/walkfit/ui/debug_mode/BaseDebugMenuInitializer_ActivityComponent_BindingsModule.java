package tech.torravel.walkfit.ui.debug_mode;

import dagger.hilt.InstallIn;

@dagger.Module
@InstallIn
public interface BaseDebugMenuInitializer_ActivityComponent_BindingsModule{}
