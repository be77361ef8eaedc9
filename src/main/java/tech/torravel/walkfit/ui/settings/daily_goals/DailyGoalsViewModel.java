/*
 * Builds the request parameters for the daily-goals settings screen from what the user edited.
 * addChangedParams compares the saved user with the edited state goal by goal and puts only the
 * keys whose values differ. When no saved user exists, every goal is compared against null, so any
 * non-null edited goal is included. The distance goal is sent as whole metres, converted from feet
 * when the units require it.
 */
package tech.torravel.walkfit.ui.settings.daily_goals;

import c.a.a.b.u.c.BaseEditProfileViewModel;
import c.a.a.v.a.c.EnqueueForceSyncChallengesWorkerInteractor;
import tech.torravel.walkfit.domain.user.interactors.GetMutableUserInteractor;
import tech.torravel.walkfit.domain.user.interactors.UpdateUserInteractor;
import tech.torravel.walkfit.models.user.User;

import i.d0.c.j;
import i.l;
import i.n;

import java.util.HashMap;
import java.util.Map;

public final class DailyGoalsViewModel extends BaseEditProfileViewModel {
    public DailyGoalsViewModel(UpdateUserInteractor updateUserInteractor, GetMutableUserInteractor getMutableUserInteractor,
            EnqueueForceSyncChallengesWorkerInteractor enqueueForceSyncChallengesWorkerInteractor) {
        super(updateUserInteractor, getMutableUserInteractor, enqueueForceSyncChallengesWorkerInteractor);
    }

    @Override
    public void addChangedParams(HashMap<String, Object> params) {
        j.g(params, "params");
        User oldUser = (User) this.savedUser.getValue();
        if (!j.c(oldUser == null ? null : oldUser.stepsGoal, getState().stepsGoal)) {
            n pair = new n<>("steps_goal", getState().stepsGoal);
            ((Map) params).put(pair.j_2, pair.k);
        }
        if (!j.c(oldUser == null ? null : oldUser.caloriesGoal, getState().caloriesGoal)) {
            n pair = new n<>("calories_goal", getState().caloriesGoal);
            ((Map) params).put(pair.j_2, pair.k);
        }
        // The change test uses the raw distanceGoal values, but the value sent is derived from
        // them. A null distanceGoal falls back to getDefaultDistanceGoal. Units ordinal 0 divides
        // by 3.28084f, a float literal widened to double; ordinal 1 keeps the value; any other
        // ordinal throws l.
        if (!j.a(oldUser == null ? null : oldUser.distanceGoal, getState().distanceGoal)) {
            User user = getState();
            Double distanceGoal = user.distanceGoal;
            double distance;
            if (distanceGoal == null) {
                distance = user.getDefaultDistanceGoal();
            } else {
                distance = distanceGoal;
            }
            int ordinal = user.units.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new l();
                }
            } else {
                // feet to meters
                distance /= (double) 3.28084f;
            }
            // Rounded to the nearest metre: 5000 ft / 3.28084 is about 1523.99995, sent as
            // 1524.
            n pair = new n<>("distance_goal", Integer.valueOf((int) Math.round(distance)));
            ((Map) params).put(pair.j_2, pair.k);
        }
        // Like steps and calories, the time goal is put as the state's value, which may be null.
        if (!j.c(oldUser != null ? oldUser.timeGoal : null, getState().timeGoal)) {
            n pair = new n<>("time_goal", getState().timeGoal);
            ((Map) params).put(pair.j_2, pair.k);
        }
    }
}
