/*
 * Declares an interface with no members, so it serves only as a marker type.
 */
package tech.torravel.walkfit.domain.history.activities.interactors.api.send

interface EnqueueSendNotSyncedHistoryActivitiesInteractor
