package tech.torravel.walkfit.features.widgets.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * This module declares no bindings and no members.
 */
@Module
@InstallIn
class WidgetDataStoreModule
