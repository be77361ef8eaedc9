package tech.torravel.walkfit.personal_plan.repository;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Empty Dagger module installed in SingletonComponent. It declares no bindings itself.
 */
@dagger.Module
@InstallIn({SingletonComponent.class})
public interface PersonalPlanGoalsRepository_SingletonComponent_BindingsModule {}
