/*
 * Listens for wearable capability and data-layer changes and turns each match into a request for
 * one of three worker classes. onCapabilityChanged acts only when some node of the capability is
 * nearby, and then picks a worker by the capability name. onDataChanged picks a worker by the URI
 * path of each data item in the buffer. Every request is handed to m_2.g(this).c under a
 * UniqueWorkName key with g_2.REPLACE. The VERIFY_REMOTE_WEAR_APP capability and the
 * WEAR_PASSIVE_ACTIVITIES path share one key and one worker.
 */
package tech.torravel.walkfit.service;

import com.google.android.gms.common.data.DataBufferIterator;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.internal.zzao;

import datalayer.DataLayerPath;

import java.util.Iterator;
import java.util.Set;

import jc.k_2;

import keys.WearAppKey;

import q5.g_2;
import q5.p_2;
import q5.w_2;

import r5.m_2;

import tech.torravel.walkfit.workers.wear.AddWatchExerciseActivitiesToDataManagerWorker;
import tech.torravel.walkfit.workers.wear.AddWatchPassiveActivitiesToDataManagerWorker;
import tech.torravel.walkfit.workers.wear.SendDataManagerPhoneActivitiesWorker;

import wear.BaseWearableListenerService;

import work.UniqueWorkName;

public final class DataLayerListenerService extends BaseWearableListenerService {
    @Override
    public final void onCapabilityChanged(zzao capability) {
        k_2.h(capability, "capability");
        Set<Node> nodes = capability.getNodes();
        k_2.g(nodes, "capability.nodes");
        // React only when at least one connected node is nearby
        boolean hasNearbyNode = false;
        // An empty node set skips the loop and leaves hasNearbyNode false, so nothing is
        // scheduled; otherwise the loop stops at the first node whose isNearby() is true.
        if (!nodes.isEmpty()) {
            Iterator<Node> it = nodes.iterator();
            while (it.hasNext()) {
                if (it.next().isNearby()) {
                    hasNearbyNode = true;
                    break;
                }
            }
        }
        if (hasNearbyNode) {
            String name = capability.getName();
            // Only two capability names are handled; any other name returns without scheduling,
            // even when a node is nearby.
            if (k_2.c(name, WearAppKey.RECEIVE_PHONE_ACTIVITIES.getKey())) {
                w_2 request = new p_2.a_2(SendDataManagerPhoneActivitiesWorker.class).a();
                k_2.g(request, "OneTimeWorkRequestBuilde…\n                .build()");
                m_2.g(this).c(UniqueWorkName.SEND_DATA_MANAGER_PHONE_ACTIVITIES.getKey(), g_2.REPLACE, (p_2) request);
                return;
            } else {
                if (k_2.c(name, WearAppKey.VERIFY_REMOTE_WEAR_APP.getKey())) {
                    w_2 request = new p_2.a_2(AddWatchPassiveActivitiesToDataManagerWorker.class).a();
                    k_2.g(request, "OneTimeWorkRequestBuilde…                 .build()");
                    m_2.g(this).c(UniqueWorkName.ADD_WATCH_PASSIVE_ACTIVITIES_TO_DATA_MANAGER.getKey(), g_2.REPLACE, (p_2) request);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onDataChanged(DataEventBuffer dataEventBuffer) {
        // Every event in the buffer is checked with no early exit, so a buffer holding both paths
        // schedules both workers; the event type is not inspected, so any event on a matching path
        // counts.
        Iterator it = new DataBufferIterator(dataEventBuffer);
        while (it.hasNext()) {
            DataEvent dataEvent = (DataEvent) it.next();
            DataItem dataItem = dataEvent.getDataItem();
            k_2.g(dataItem, "dataEvent.dataItem");
            String path = dataItem.getUri().getPath();
            if (k_2.c(path, DataLayerPath.WEAR_PASSIVE_ACTIVITIES.getPath())) {
                w_2 request = new p_2.a_2(AddWatchPassiveActivitiesToDataManagerWorker.class).a();
                k_2.g(request, "OneTimeWorkRequestBuilde…                 .build()");
                m_2.g(this).c(UniqueWorkName.ADD_WATCH_PASSIVE_ACTIVITIES_TO_DATA_MANAGER.getKey(), g_2.REPLACE, (p_2) request);
            } else if (k_2.c(path, DataLayerPath.WEAR_EXERCISE_ACTIVITIES.getPath())) {
                w_2 request = new p_2.a_2(AddWatchExerciseActivitiesToDataManagerWorker.class).a();
                k_2.g(request, "OneTimeWorkRequestBuilde…                 .build()");
                m_2.g(this).c(UniqueWorkName.ADD_WATCH_EXERCISE_ACTIVITIES_TO_DATA_MANAGER.getKey(), g_2.REPLACE, (p_2) request);
            }
        }
    }
}
