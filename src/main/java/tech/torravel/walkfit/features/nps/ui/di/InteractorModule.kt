package tech.torravel.walkfit.features.nps.ui.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
class InteractorModule
