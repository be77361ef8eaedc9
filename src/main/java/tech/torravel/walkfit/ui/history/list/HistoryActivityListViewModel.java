/*
 * Builds the state for the history activity list: a scroll position restored from saved state, a
 * paged workout stream shared in the view model scope, an observed history state, and a flag for
 * whether the history loading work is running. The constructor wires all of this eagerly, so every
 * final field is set once it returns. The history state feeds two consumers: uiState through
 * HistoryUiStateFlow, and pagedItems through PagedItemsCombiner, where it is joined with the
 * observed activities and the shared paging stream.
 */
package tech.torravel.walkfit.ui.history.list;

import activities.ActivitiesRepository;

import tech.torravel.fitapps_data_manager.data.repository.ActivityRepository;
import activitysync.StravaDeepLinkHolder;
import activitysync.WorkRunningFlow;

import ad.g2_2;
import ad.t0_2;

import am.o_2;

import tech.torravel.fitapps_analytics.AnalyticsManager;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.lifecycle.j_2;
import androidx.lifecycle.o0_2;

import tech.torravel.fitapps_arch.BaseViewModel;

import dd.a1_2;
import dd.c1_2;
import dd.g1_2;
import dd.g_2;
import dd.j1_2;
import dd.m0_2;
import dd.r;
import dd.w0_2;
import dd.x0_2;
import dd.y0_2;

import fd.h_2;

import historylist.HistoryListItem;
import historylist.HistoryUiStateFlow;
import historylist.PagedItemsCombiner;
import historylist.ScrollStateFactory;

import i0.r1_2;

import ic.q_2;

import kotlin.jvm.internal.Intrinsics;

import m4.b_2;

import q0.n_2;

import r5.m_2;

import repositories.HistoryItemsFlow;
import repositories.HistoryPagingRepository;
import repositories.HistoryRepository;
import repositories.HistoryWorkoutMapper;

import u4.e_2;
import u4.n1_2;
import u4.o1_2;
import u4.p1_2;
import u4.p_2;
import u4.r0_2;
import u4.t2_2;
import u4.u_2;
import u4.w_2;

import work.WorkType;

import z.n0_2;

public final class HistoryActivityListViewModel extends BaseViewModel {

    public g2_2 pendingJob;

    public final AnalyticsManager analytics;

    public final ActivityRepository activityRepository;

    public final n0_2 scrollState;

    /**
     * Starts as FALSE and follows the running state of work queried by the LOAD_HISTORY_ACTIVITIES
     * key.
     */
    public final x0_2 isLoading;

    /**
     * Holds FALSE at construction, and nothing in the constructor changes it.
     */
    public final r1_2 isRefreshing;

    public final a1_2 events;

    /**
     * Built from events, so it carries whatever is sent to events.
     */
    public final w0_2 eventFlow;

    /**
     * Wraps the history state through HistoryUiStateFlow, and its initial value is null.
     */
    public final x0_2 uiState;

    /**
     * Joins the observed activities, the history state and the shared paging stream through
     * PagedItemsCombiner, and runs on defaultDispatcher.
     */
    public final g_2<p1_2<HistoryListItem>> pagedItems;

    public HistoryActivityListViewModel(o0_2 savedStateHandle, HistoryPagingRepository historyWorkoutRepository, HistoryRepository historyRepository, ActivitiesRepository activitiesRepository, AnalyticsManager analytics, ActivityRepository activityRepository, StravaDeepLinkHolder stravaDeepLinkHolder) {
        super(0);
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.analytics = analytics;
        this.activityRepository = activityRepository;
        // Restores the list scroll position from the saved state, or creates a fresh one
        n_2 saver = n0_2.t;
        ScrollStateFactory init = ScrollStateFactory.INSTANCE;
        Intrinsics.checkNotNullParameter(saver, "saver");
        Intrinsics.checkNotNullParameter(init, "init");
        // The fallback covers three cases in order: no bundle under "scrollState", a bundle
        // without "value", or a saver that returns null for the stored value. On a first visit the
        // bundle is null, so init.invoke() builds the state.
        BaseBundle bundle = (Bundle) savedStateHandle.a.get("scrollState");
        Object savedValue;
        Object state;
        if (bundle == null || (savedValue = bundle.get("value")) == null || (state = saver.b.invoke(savedValue)) == null) {
            state = init.invoke();
        }
        // Stores a provider that pairs the current state with the saver that decoded it, under the
        // same "scrollState" key read above.
        b_2 stateProvider = new b_2(saver, state);
        savedStateHandle.b.put("scrollState", stateProvider);
        this.scrollState = (n0_2) state;
        // Paged history workouts, cached in the view model scope
        o1_2 pagingConfig = new o1_2();
        o_2 dataSourceFactory = historyWorkoutRepository.database.historyDao().pagedWorkouts();
        HistoryWorkoutMapper mapper = new HistoryWorkoutMapper(historyWorkoutRepository);
        // getClass() throws a NullPointerException if pagedWorkouts() returned null, before any
        // mapping is attached.
        dataSourceFactory.getClass();
        a3.c_2 mapFunction = new a3.c_2(mapper, 1);
        p_2 mappedFactory = new p_2(dataSourceFactory, mapFunction);
        gd.b_2 fetchDispatcher = t0_2.d;
        Intrinsics.checkNotNullParameter(fetchDispatcher, "fetchDispatcher");
        // The wrapper and the inner factory get the same fetch dispatcher t0_2.d.
        t2_2 pagingSourceFactory = new t2_2<>(fetchDispatcher, new u4.o_2(fetchDispatcher, mappedFactory));
        g_2 pagingFlow = new r0_2<>(new n1_2(pagingSourceFactory), null, pagingConfig).f;
        h_2 scope = this.scopes.viewModelScope;
        Intrinsics.checkNotNullParameter(pagingFlow, "<this>");
        Intrinsics.checkNotNullParameter(scope, "scope");
        // The paging stream is multicast in the view model scope, scanned with u4.f_2, cached, and
        // wrapped with start and completion handlers before it is shared as sharedPaging.
        g_2 multicastFlow = w_2.a(pagingFlow, new e_2(null, scope, null));
        u4.f_2 accumulator = new u4.f_2(null);
        Intrinsics.checkNotNullParameter(multicastFlow, "<this>");
        u_2 scanFlow = new u_2(multicastFlow, (q_2) accumulator, null);
        y0_2 cachedFlow = new y0_2<>(scanFlow);
        u4.d_2 cachedEvents = new u4.d_2(cachedFlow);
        u4.g_2 onStart = new u4.g_2(null, null);
        r startFlow = new r(onStart, cachedEvents);
        u4.h_2 onCompletion = new u4.h_2(null, null);
        w0_2 sharedPaging = a0.e_2.S(new dd.q_2(startFlow, onCompletion), scope, g1_2.a_2.b);
        y0_2 historyFlow = historyRepository.database.historyDao().observeHistory();
        HistoryItemsFlow historyItemsFlow = new HistoryItemsFlow(historyFlow, historyRepository);
        gd.c_2 defaultDispatcher = t0_2.b;
        // Starts at null and runs the history mapping on defaultDispatcher. uiState and pagedItems
        // each read it through their own m0_2 wrapper, so one history observation serves both.
        x0_2 historyState = a0.e_2.U(a0.e_2.A(historyItemsFlow, defaultDispatcher), this.scopes.viewModelScope, g1_2.a_2.a(), null);
        // Tracks whether the history loading work is running
        Context context = stravaDeepLinkHolder.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The context comes from the deep-link holder, and the query selects work by the
        // LOAD_HISTORY_ACTIVITIES key.
        y0_2 workInfos = j_2.a(m_2.g(context).h(WorkType.LOAD_HISTORY_ACTIVITIES.getKey()));
        g_2 loadingFlow = a0.e_2.p(new WorkRunningFlow(workInfos));
        h_2 loadingScope = this.scopes.viewModelScope;
        j1_2 started = g1_2.a_2.a();
        Boolean initial = Boolean.FALSE;
        this.isLoading = a0.e_2.U(loadingFlow, loadingScope, started, initial);
        this.isRefreshing = lp.a_2.I(initial);
        this.events = c1_2.f(0, 0, null, 7);
        this.eventFlow = a0.e_2.e(this.events);
        m0_2 historyItems = new m0_2(historyState);
        this.uiState = a0.e_2.U(new HistoryUiStateFlow(historyItems), this.scopes.viewModelScope, g1_2.a_2.a(), null);
        this.pagedItems = a0.e_2.A(a0.e_2.k(activitiesRepository.observe(), new m0_2(historyState), sharedPaging, new PagedItemsCombiner(this, null)), defaultDispatcher);
    }
}
