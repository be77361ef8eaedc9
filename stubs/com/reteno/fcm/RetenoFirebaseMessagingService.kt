// Stand-in for com.reteno:reteno-fcm (not served): the messaging service that Reteno's pushes and
// tokens would reach first. Reteno's server is not rebuilt, so tokens and messages are left to
// the app's subclass and the served FirebaseMessagingService.
package com.reteno.fcm

import com.google.firebase.messaging.FirebaseMessagingService

open class RetenoFirebaseMessagingService : FirebaseMessagingService()
