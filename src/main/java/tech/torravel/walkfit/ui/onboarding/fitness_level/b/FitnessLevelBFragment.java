/*
 * Fitness level variant B that offers four plan levels in a fixed order: sedentary, beginner,
 * intermediate and advanced. The list is built once per fragment instance and returned as is.
 */
package tech.torravel.walkfit.ui.onboarding.fitness_level.b;

import com.app.main.domain.model.profile.PlanLevel;

import java.util.List;

import tech.torravel.walkfit.ui.onboarding.fitness_level.FitnessLevelFragment;

public final class FitnessLevelBFragment extends FitnessLevelFragment {

    public final List<PlanLevel> levels = m.x.m_2.d(new PlanLevel[]{PlanLevel.SEDENTARY, PlanLevel.BEGINNER, PlanLevel.INTERMEDIATE, PlanLevel.ADVANCED});

    @Override
    public List<PlanLevel> getLevels() {
        return this.levels;
    }
}
