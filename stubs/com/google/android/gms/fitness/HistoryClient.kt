// Stand-in for com.google.android.gms:play-services-fitness (not served): HistoryClient. Google
// Fit's store lives in Google Play services, which is not rebuilt, so a read succeeds with one
// empty data set for each data type asked for.
package com.google.android.gms.fitness

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.fitness.result.DataReadResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class HistoryClient internal constructor(private val context: Context, val account: GoogleSignInAccount) {

    fun readData(request: DataReadRequest): Task<DataReadResponse> {
        val dataSets = request.dataTypes.map { type -> DataSet(DataSource(type, context.packageName), emptyList()) }
        return Tasks.forResult(DataReadResponse(DataReadResult(dataSets, Status.RESULT_SUCCESS)))
    }
}
