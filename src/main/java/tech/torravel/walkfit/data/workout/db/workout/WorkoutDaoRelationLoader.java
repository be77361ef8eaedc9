/*
 * Wraps three relation-fetching methods of WorkoutDao_Impl in one Kotlin Function1. The
 * constructor fixes dao and kind, and each invoke casts its argument to LongSparseArray, passes it
 * to the method that kind selects, and returns Unit.
 */
package tech.torravel.walkfit.data.workout.db.workout;

import androidx.collection.LongSparseArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Fills the given map with one of the DAO's relations, chosen by {@code kind}. */
public final class WorkoutDaoRelationLoader implements Function1 {

    public final WorkoutDao_Impl dao;
    public final int kind;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                dao.__fetchRelationshipworkoutDayAsDomainDb((LongSparseArray) p0);
                return Unit.INSTANCE;
            case 1:
                dao.__fetchRelationshipworkoutCycleAsDomainDb((LongSparseArray) p0);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, negatives included, lands here, so this branch is the
            // fallback.
            default:
                dao.__fetchRelationshipworkoutDayAsRelationMapDb((LongSparseArray) p0);
                return Unit.INSTANCE;
        }
    }

    public WorkoutDaoRelationLoader(WorkoutDao_Impl workoutDao_Impl, int i) {
        kind = i;
        dao = workoutDao_Impl;
    }
}
