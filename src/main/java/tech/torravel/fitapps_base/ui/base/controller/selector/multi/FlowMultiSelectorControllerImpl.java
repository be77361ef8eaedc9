/*
 * Links a multi-select FlowSelectGroup to a MultiSelectorCallback. View ids from user changes are
 * mapped to items and passed to the callback, and applySelection pushes the callback's preselected
 * ids back onto the group's children. The change listener is active only between resume and pause,
 * so attachToFragment must run first. Most other methods forward to the wrapped callback.
 */
package tech.torravel.fitapps_base.ui.base.controller.selector.multi;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import i.q.Lifecycle;
import i.q.LifecycleObserver;
import i.q.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

import m.Unit;
import m.b0.b.Function1;
import m.g0.o.b.x0.m.p1.c_2;

import tech.torravel.fitapps_base.ui.base.controller.selector.BaseSelectorController;
import tech.torravel.fitapps_base.ui.base.controller.selector.SelectorController;
import tech.torravel.fitapps_base.ui.widgets.flow_select_group.FlowSelectGroup;

public final class FlowMultiSelectorControllerImpl extends BaseSelectorController implements SelectorController, LifecycleObserver, MultiSelectorCallback {
    public final MultiSelectorCallback callback;
    
    @java.lang.Override()
    public void attachToFragment(@org.jetbrains.annotations.NotNull()
    androidx.fragment.app.Fragment fragment, @org.jetbrains.annotations.NotNull()
    android.view.ViewGroup container, int layoutId, int viewId) {
        super.attachToFragment(fragment, container, layoutId, viewId);
        // Hands this object to the fragment's lifecycle through a; the annotated onResume and
        // onPause below depend on this to add and remove the selection listener.
        fragment.getLifecycle().a(this);
    }
    
    @java.lang.Override()
    public void onViewReady(@org.jetbrains.annotations.NotNull()
    android.view.View root) {
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private final void onResume() {
        ((FlowSelectGroup) getSelectorView()).setOnSelectedChangeListener(ids -> {
            // Map the selected view ids back to their items
            ArrayList items = new ArrayList<>();
            // Ids are read as Numbers, and an id with no entry in itemsById is dropped. For ids
            // [3, 7] where only 3 maps to an item, the callback receives just that one item.
            for (Object id : (List) ids) {
                Object item = itemsById.get(((Number) id).intValue());
                if (item != null) {
                    items.add(item);
                }
            }
            setSelectedItems(items);
            // Interactivity follows the group's child views, not the mapped list. It stays true
            // while any child is marked selected, even if none of the ids mapped to an item.
            setInteractive(hasSelection());
            return Unit.INSTANCE;
        });
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private final void onPause() {
        ((FlowSelectGroup) getSelectorView()).setOnSelectedChangeListener(null);
    }
    
    public FlowMultiSelectorControllerImpl(@org.jetbrains.annotations.NotNull()
    MultiSelectorCallback callback) {
        super();
        this.callback = callback;
    }
    
    @java.lang.Override()
    public void applySelection() {
        List selected = callback.getSelectedIds();
        // Only preselect when there is something to select and nothing is selected yet
        if (!selected.isEmpty() && !hasSelection()) {
            // The callback's selected entries become view ids through f0, and each id is then
            // looked up as a child of the group.
            ArrayList viewIds = new ArrayList<>(selected.size());
            for (Object item : selected) {
                viewIds.add(c_2.f0(item));
            }
            FlowSelectGroup group = (FlowSelectGroup) getSelectorView();
            ArrayList<View> views = new ArrayList<>(viewIds.size());
            for (Object viewId : viewIds) {
                views.add(group.findViewById(((Number) viewId).intValue()));
            }
            for (View view : views) {
                view.setSelected(true);
            }
            // Marking views selected does not pass through this controller, so the group's current
            // listener is called once with the group's full selected-id list. This feeds the
            // preselection through the same path as a user change; while paused the listener is
            // null and nothing is reported.
            Function1 listener = group.selectedChangeListener;
            if (listener != null) {
                listener.invoke(group.getSelectedIds());
            }
        }
    }
    
    /**
     * Returns true as soon as one child is selected; an empty group, or one with nothing selected,
     * gives false.
     */
    @java.lang.Override()
    public boolean hasSelection() {
        FlowSelectGroup group = (FlowSelectGroup) getSelectorView();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).isSelected()) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * This and the following overrides forward straight to the wrapped callback, so the state they
     * read or change lives there, not in this controller.
     */
    @java.lang.Override()
    public void setInteractive(boolean interactive) {
        callback.setInteractive(interactive);
    }
    
    @java.lang.Override()
    public void setSelectedItems(@org.jetbrains.annotations.NotNull()
    java.util.List items) {
        callback.setSelectedItems(items);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.util.List getItems() {
        return callback.getItems();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.util.List getSelectedIds() {
        return callback.getSelectedIds();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public android.view.View getViewForItem(@org.jetbrains.annotations.NotNull()
    java.lang.Object item) {
        return callback.getViewForItem(item);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public android.view.ViewGroup createSelectorView() {
        return new FlowSelectGroup(getContext());
    }
}
