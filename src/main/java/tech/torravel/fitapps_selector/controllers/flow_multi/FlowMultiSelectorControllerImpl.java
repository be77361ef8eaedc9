/*
 * Connects a BaseSelectorController to a FlowMultiSelectGroup container that it creates itself,
 * and ties the group's selection listener to the hosting fragment's lifecycle. attach hands the
 * controller to the fragment's Lifecycle object. After that, the annotated callbacks install a
 * listener on resume and clear it on pause. The listener maps selected child ids back to items
 * through the itemsById map held by the base class. hasSelection reads selection straight from the
 * container's child views and keeps no separate selection state.
 */
package tech.torravel.fitapps_selector.controllers.flow_multi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tech.torravel.fitapps_selector.controllers.BaseSelectorController;

import tech.torravel.fitapps_selector.widgets.FlowMultiSelectGroup;

import viewhelpers.ViewGroups;

public final class FlowMultiSelectorControllerImpl<T> extends BaseSelectorController implements LifecycleObserver {
    /**
     * Clearing the listener on pause means selection changes made while the fragment is not
     * resumed never reach this controller.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private final void onPause() {
        ((FlowMultiSelectGroup) getContainer()).setOnSelectedChangeListener(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private final void onResume() {
        // Maps the selected child ids back to their items
        final class SelectedIdsListener extends Lambda implements Function1 {
            SelectedIdsListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object idsValue) {
                Iterable ids = (List) idsValue;
                Intrinsics.checkNotNullParameter(ids, "ids");
                // The lookup map belongs to the base controller, so it is read through the outer
                // instance.
                BaseSelectorController controller = FlowMultiSelectorControllerImpl.this;
                ArrayList selectedItems = new ArrayList<>();
                for (Number number : (Iterable<Number>) ids) {
                    int id = number.intValue();
                    Object item = controller.itemsById.get(id);
                    if (item != null) {
                        selectedItems.add(item);
                    }
                }
                FlowMultiSelectorControllerImpl.this.getClass();
                throw null;
            }
        }
        ((FlowMultiSelectGroup) getContainer()).setOnSelectedChangeListener(new SelectedIdsListener());
    }

    @Override // selectorbase.BaseSelectorController
    public final List<T> getSelectedItems() {
        throw null;
    }

    @Override // selectorbase.BaseSelectorController
    public final void clearSelection() {
        throw null;
    }

    @Override // selectorbase.BaseSelectorController
    public final boolean hasSelection() {
        // Stops at the first selected child and returns true. A container with no children, or
        // with none selected, returns false.
        Iterator<View> it = ViewGroups.children((FlowMultiSelectGroup) getContainer()).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (((View) it.next()).isSelected()) {
                return true;
            }
        }
        return false;
    }

    @Override // selectorbase.BaseSelectorController
    public final void attach(Fragment fragment, ViewGroup container, int first, int second) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The base attach runs with the fragment, container and both ints before this controller
        // is handed to the fragment's Lifecycle.
        super.attach(fragment, container, first, second);
        fragment.getLifecycle().a(this);
    }

    @Override // selectorbase.BaseSelectorController
    public final void bindItemView(View view) {
        // No per-view setup is done here; the view is only checked for null.
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override // selectorbase.BaseSelectorController
    public final ViewGroup createContainer(Context context) {
        // A new FlowMultiSelectGroup is created each time, and the casts of getContainer in the
        // other methods depend on this type.
        return new FlowMultiSelectGroup(context);
    }

    @Override // selectorbase.BaseSelectorController
    public final void setItemsEnabled(boolean enabled) {
        throw null;
    }

    @Override // selectorbase.BaseSelectorController
    public final View createItemView(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        throw null;
    }
}
