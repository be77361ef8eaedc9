/*
 * Connects a FlowSelectorLayout of item views to a SelectorCallback, which holds the items, the
 * selected items and the enabled flag, so several items can be chosen at once. The controller
 * builds the layout and asks the callback for the items and their views. It forwards every
 * selection read and write to the callback. onResume puts a listener on the layout that turns the
 * reported view ids back into items for the callback, and onPause removes it. applySelection goes
 * the other way: it marks the callback's stored items on the layout.
 */
package tech.torravel.fitapps_selector.controllers.multi;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import shared.core.ids.ViewIds;
import tech.torravel.fitapps_selector.controllers.BaseSelectorController;
import tech.torravel.fitapps_selector.controllers.SelectorController;
import shared.core.selector.controllers.callbacks.SelectorCallback;
import shared.core.selector.views.FlowSelectorLayout;

import i.d0.c.j;
import i.d0.c.k;
import i.w_2;
import i.y.q;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import s.i.k.u_2;
import s.r.h;
import s.r.l;

public final class FlowMultiSelectorControllerImpl<T> extends BaseSelectorController implements SelectorController, l, SelectorCallback<T> {

    /**
     * Every getter and setter below delegates to this object, so the controller keeps no selection
     * state of its own.
     */
    public final SelectorCallback<T> callback;

    public FlowMultiSelectorControllerImpl(SelectorCallback<T> callback) {
        j.g(callback, "callback");
        this.callback = callback;
    }

    @s.r.v_2(h.a.ON_PAUSE)
    private final void onPause() {
        ((FlowSelectorLayout) getView()).setOnSelectedChangeListener(null);
    }

    @s.r.v_2(h.a.ON_RESUME)
    private final void onResume() {
        // Receives the ids the layout reports as selected. Ids with no entry in itemsById are
        // dropped, so ids [3, 9] with only 3 mapped send a one-item list. The enabled flag is then
        // recomputed from the child views rather than from the list.
        final class SelectedIdsListener extends k implements i.d0.b.l<List<? extends Integer>, w_2> {
            public SelectedIdsListener() {
                super(1);
            }

            @Override
            public w_2 invoke(List<? extends Integer> ids) {
                Iterable iterable = ids;
                j.g(iterable, "ids");
                ArrayList items = new ArrayList();
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    int id = ((Number) iterator.next()).intValue();
                    Object item = FlowMultiSelectorControllerImpl.this.itemsById.get(id);
                    if (item != null) {
                        items.add(item);
                    }
                }
                FlowMultiSelectorControllerImpl.this.setSelectedItems(items);
                FlowMultiSelectorControllerImpl flowMultiSelectorControllerImpl = FlowMultiSelectorControllerImpl.this;
                flowMultiSelectorControllerImpl.setSelectionEnabled(flowMultiSelectorControllerImpl.hasSelection());
                return w_2.a;
            }
        }
        ((FlowSelectorLayout) getView()).setOnSelectedChangeListener(new SelectedIdsListener());
    }

    @Override
    public ViewGroup createView() {
        return new FlowSelectorLayout(getContext(), null, 0, 6, null);
    }

    @Override
    public void bindItemView(View view) {
        // No per-view binding is done here, because item views arrive fully built from the
        // callback.
        j.g(view, "view");
    }

    // Marks the callback's selected items on the layout when no view is selected yet.
    @Override
    public void applySelection() {
        List<T> selectedItems = callback.getSelectedItems();
        // Seeds the layout only when the callback has stored items and no view is selected yet, so
        // a selection already on screen is not overwritten.
        if (!selectedItems.isEmpty() && !hasSelection()) {
            ArrayList viewIds = new ArrayList(q.k(selectedItems, 10));
            Iterator<T> iterator = selectedItems.iterator();
            while (iterator.hasNext()) {
                viewIds.add(ViewIds.forItem(iterator.next()));
            }
            FlowSelectorLayout layout = (FlowSelectorLayout) getView();
            ArrayList views = new ArrayList(q.k(viewIds, 10));
            Iterator idIterator = viewIds.iterator();
            while (idIterator.hasNext()) {
                views.add(layout.findViewById(((Number) idIterator.next()).intValue()));
            }
            for (View view : (ArrayList<View>) views) {
                view.setSelected(true);
            }
            // The layout's listener is called by hand with getSelectedIds, so the newly marked
            // views go through the same id-to-item path as the resumed listener. When no listener
            // is set, this step is skipped.
            i.d0.b.l listener = layout.onSelectedChangeListener;
            if (listener != null) {
                listener.invoke(layout.getSelectedIds());
            }
        }
    }

    // True when any child view of the layout is selected.
    @Override
    public boolean hasSelection() {
        FlowSelectorLayout layout = (FlowSelectorLayout) getView();
        // Stops at the first selected child. The result drives setSelectionEnabled after each
        // reported change.
        Iterator<View> iterator = ((u_2) s.i.a.s(layout)).iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isSelected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void attachToFragment(Fragment fragment, ViewGroup parent, int start, int top) {
        j.g(fragment, "fragment");
        j.g(parent, "container");
        super.attachToFragment(fragment, parent, start, top);
        // Runs after the base attach and passes this controller to the fragment's Lifecycle
        // object, which the annotated onResume and onPause hooks are written for.
        fragment.getLifecycle().a(this);
    }

    @Override
    public List<T> getAllItems() {
        return callback.getAllItems();
    }

    @Override
    public View createItemView(Object item) {
        j.g(item, "item");
        // Unchecked cast: items reach here from getAllItems, so they are expected to be of type T.
        return callback.createItemView((T) item);
    }

    @Override
    public void setSelectionEnabled(boolean enabled) {
        callback.setSelectionEnabled(enabled);
    }

    public List<T> getSelectedItems() {
        return callback.getSelectedItems();
    }

    public void setSelectedItems(List<? extends T> items) {
        j.g(items, "items");
        callback.setSelectedItems(items);
    }
}
