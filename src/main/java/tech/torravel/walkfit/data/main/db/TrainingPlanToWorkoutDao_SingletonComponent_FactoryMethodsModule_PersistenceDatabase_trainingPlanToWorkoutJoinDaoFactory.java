package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.data.workout.db.training_plan_to_workout.TrainingPlanToWorkoutDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrainingPlanToWorkoutDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_trainingPlanToWorkoutJoinDaoFactory implements Factory<TrainingPlanToWorkoutDao> {
  @Override
  public final TrainingPlanToWorkoutDao get() {
    throw null;
  }
}
