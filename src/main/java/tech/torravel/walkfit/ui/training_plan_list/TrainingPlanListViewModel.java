/*
 * Supplies the training plan list screen with plans, a header and categories as flows. Stored
 * plans are mapped and held in planState within this view model's scope. Categories are derived
 * from the cache together with planState, mapped with this view model, then combined with a
 * preferences flag.
 */
package tech.torravel.walkfit.ui.training_plan_list;

import ad.t0_2;

import tech.torravel.fitapps_arch.BaseViewModel;

import com.airbnb.lottie.network.NetworkCache;

import dd.g1_2;
import dd.g_2;
import dd.m0_2;
import dd.r0_2;
import dd.x0_2;

import java.util.List;

import planheader.PlanListHeader;

import planlist.CachePlanCombiner;
import planlist.CategoryFlagCombiner;
import planlist.CategoryMappingFlow;
import planlist.PlanCategory;

import plans.PlanComponent;
import plans.PlanMappingFlow;

import prefs.PlanListPreferences;

import repository.PlanHeaderRepository;

import utils.DimensionUtils;

public final class TrainingPlanListViewModel extends BaseViewModel {

    public final PlanListPreferences preferences;

    public final x0_2 planState;

    public final g_2<PlanListHeader> header;
    public final g_2<List<PlanCategory>> categories;

    public TrainingPlanListViewModel(PlanHeaderRepository headerSource, PlanComponent planComponent, PlanListPreferences preferences, NetworkCache cache) {
        super(0);
        this.preferences = preferences;

        // The plan mapping runs on the t0_2.b context, and null is passed to stateIn as its last
        // argument.
        this.planState = DimensionUtils.stateIn(DimensionUtils.flowOn(new PlanMappingFlow(planComponent.database.planDao().observePlans(), planComponent), t0_2.b), scopeHolder.scope, g1_2.a_2.a(), null);
        // The header flow comes straight from the repository, with no context switch or scope.
        this.header = headerSource.observeHeader();
        // This must run after planState is assigned, because it reads planState; if moved earlier,
        // a null would be captured. The cache and plan state are joined by CachePlanCombiner,
        // mapped by CategoryMappingFlow, then joined with the preference flag by
        // CategoryFlagCombiner.
        this.categories = DimensionUtils.flowOn(new r0_2(new CategoryMappingFlow(new r0_2(new m0_2(cache.h()), new m0_2(planState), new CachePlanCombiner(null)), this), preferences.observeFlag(), new CategoryFlagCombiner(null)), t0_2.b);
    }
}
