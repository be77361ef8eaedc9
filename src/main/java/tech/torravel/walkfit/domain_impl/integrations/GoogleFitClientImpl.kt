/*
 * Wraps the Google Fit sign-in and history APIs. It asks for read access to step and distance
 * deltas, reports through a state flow whether those scopes are granted, and reads minute-aligned
 * time ranges as HealthDataPoint lists. The connection flag is computed once at construction.
 * After that, isAvailable, disconnect, checkPermission and a failed read that demands a new
 * sign-in refresh it. Each read resolves the account, queries the history client under a 90-second
 * timeout, keeps only positive values and records a Sentry breadcrumb before returning.
 */
package tech.torravel.walkfit.domain_impl.integrations

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataReadRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import io.sentry.Breadcrumb
import io.sentry.Sentry
import it.czerwinski.android.hilt.annotations.Bound
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.utils.PackageUtils
import tech.torravel.walkfit.common.models.health.HealthDataPoint
import tech.torravel.walkfit.domain.integrations.GoogleFitClient
import tech.torravel.walkfit.utils.AppErrorLogger

@Singleton
@Bound
class GoogleFitClientImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    errorLogger: AppErrorLogger,
) : GoogleFitClient {

    /**
     * This field stays above mutableConnectionState because that field's initializer calls
     * hasAllPermissions, which reads this Lazy. Moving it below would leave the reference unset
     * during construction. The options grant read access only, to the two data types
     * readDataPoints can request.
     */
    private val fitnessOptions: Lazy<FitnessOptions> = lazy {
        FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
            .build()
    }

    /**
     * Seeded from the granted scopes at construction. Later changes show up only when one of the
     * refreshing methods writes a new value, not when scopes change outside this class.
     */
    private val mutableConnectionState = MutableStateFlow(value = hasAllPermissions())
    override val connectionState: StateFlow<Boolean> = mutableConnectionState

    override fun isAuthorized(): Boolean {
        // Looks up the Google Fit app package on the device
        return PackageUtils.isPackageInstalled(context, "com.google.android.apps.fitness")
    }

    /**
     * An account without an email yields an empty string.
     */
    override val accountName: String
        get() = getGoogleAccount().email.orEmpty()

    /**
     * Also acts as a refresh: every call pushes the current permission result into the state flow,
     * so collectors see any change.
     */
    override fun isAvailable(): Boolean {
        return hasAllPermissions().also { isConnected ->
            mutableConnectionState.value = isConnected
        }
    }

    /**
     * Each access builds a fresh sign-in client whose options carry the fitness scopes, so the
     * intent asks for those scopes along with the default sign-in.
     */
    override val signInIntent: Intent
        get() {
            val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                // here we modify google sign in options with fitness options(get new permisssions)
                .addExtension(fitnessOptions.value)
                .build()
            return GoogleSignIn.getClient(context, googleSignInOptions).signInIntent
        }

    override suspend fun disconnect() {
        // Nothing to revoke when the scopes are not granted, and this check already refreshes the
        // state flow.
        if (!isAvailable()) return
        try {
            val googleSignInOptions = GoogleSignInOptions.Builder()
                // here we modify google sign in options with fitness options(get new permisssions)
                .addExtension(fitnessOptions.value)
                .build()
            // Waits for revocation to finish before re-checking, so the new state reflects the
            // revoked grant. Any failure, including one in the re-check, is logged and swallowed,
            // and the flow keeps its previous value.
            GoogleSignIn.getClient(context, googleSignInOptions).revokeAccess().await()
            mutableConnectionState.value = hasAllPermissions()
        } catch (e: Exception) {
            GlobalExceptionLogger.log(e)
        }
    }

    override suspend fun readDataPoints(
        valueType: GoogleFitClient.ValueType,
        startTimeMillis: Long,
        endTimeMillis: Long
    ): List<HealthDataPoint> {
        val startMillis = startTimeMillis
        val endMillis = endTimeMillis
        // Only these two value types exist, so the when is exhaustive without an else.
        val dataType = when (valueType) {
            GoogleFitClient.ValueType.STEPS -> {
                DataType.TYPE_STEP_COUNT_DELTA
            }

            GoogleFitClient.ValueType.DISTANCE -> {
                DataType.TYPE_DISTANCE_DELTA
            }
        }

        // One minute in milliseconds. The requested range is widened outward to whole minutes.
        val grain = 60_000L

        // Align start time based on selected time grain
        val startAlignedWithGrain = if (startMillis % grain == 0L) {
            // The start is floored: 125000 becomes 120000, while 120000 stays as is.
            startMillis
        } else {
            (startMillis / grain) * grain
        }

        // Align end time based on selected time grain
        val endAlignedWithGrain = if (endMillis % grain == 0L) {
            // The end is ceiled: 125000 becomes 180000, while 180000 stays. The widened range
            // therefore still covers the requested one.
            endMillis
        } else {
            ((endMillis / grain) + 1) * grain
        }

        // Only a positive start is accepted, and the end must come after it (checked by build).
        val readRequest = DataReadRequest.Builder()
            .read(dataType)
            .setTimeRange(startAlignedWithGrain, endAlignedWithGrain, TimeUnit.MILLISECONDS)
            .enableServerQueries()
            .build()

        val readRequestResponse = try {
            // The account lookup sits inside the timeout together with the read. Going past 90
            // seconds throws a cancellation exception, which the catch rethrows like any other
            // error.
            withTimeout(timeout = 90.seconds) {
                val googleAccount = getGoogleAccount()
                Fitness.getHistoryClient(context, googleAccount).readData(readRequest).await()
            }
        } catch (e: Exception) {
            // Status code 4 means that a new sign-in is required
            if (e is ApiException && e.statusCode == 4) {
                // Revokes access and refreshes the flag so observers learn that sign-in is needed
                // again. The original exception is still rethrown afterwards.
                disconnect()
                mutableConnectionState.value = hasAllPermissions()
            }
            throw e
        }

        val healthDataPoints = mutableListOf<HealthDataPoint>()
        // Each point is matched by its own data type, not by the requested one. A point of any
        // other type is skipped.
        readRequestResponse.dataSets.forEach { dataSet ->
            dataSet.dataPoints.forEach { dataPoint ->
                val startTime = dataPoint.getStartTime(TimeUnit.MILLISECONDS)
                val endTime = dataPoint.getEndTime(TimeUnit.MILLISECONDS)

                when (dataPoint.dataType) {
                    DataType.TYPE_STEP_COUNT_DELTA -> {
                        // Steps
                        val steps = dataPoint.getValue(Field.FIELD_STEPS).asInt()
                        // Zero counts are dropped, so idle intervals yield no point and the result
                        // can be empty.
                        if (steps > 0) {
                            healthDataPoints.add(
                                HealthDataPoint.Steps(
                                    start = startTime,
                                    end = endTime,
                                    steps = steps,
                                )
                            )
                        }
                    }

                    DataType.TYPE_DISTANCE_DELTA -> {
                        // Distance
                        val distance = dataPoint.getValue(Field.FIELD_DISTANCE).asFloat().toDouble()
                        // Distance is widened from float to double, and zero or negative values
                        // are dropped.
                        if (distance > 0) {
                            healthDataPoints.add(
                                HealthDataPoint.Distance(
                                    distance = distance,
                                    start = startTime,
                                    end = endTime,
                                )
                            )
                        }
                    }
                }
            }
        }

        val resultPoints = healthDataPoints.toList()
        val extras = buildMap<String, Any> {
            put("read_request", readRequest)
            // The first point's type decides which total goes into the breadcrumb. An empty result
            // records only the request.
            when (resultPoints.firstOrNull()) {
                is HealthDataPoint.Steps -> {
                    put("total_steps", resultPoints.sumOf { (it as? HealthDataPoint.Steps)?.steps ?: 0 })
                }

                is HealthDataPoint.Distance -> {
                    put("total_distance", resultPoints.sumOf { (it as? HealthDataPoint.Distance)?.distance ?: 0.0 })
                }

                else -> {
                    // Do nothing
                }
            }
        }

        // The breadcrumb is added only after the list is built, so a read that throws leaves no
        // breadcrumb.
        Breadcrumb.info("Google Fit data requested").apply {
            extras.forEach { (key, value) -> setData(key, value) }
        }.also { breadcrumb -> Sentry.addBreadcrumb(breadcrumb) }

        return resultPoints
    }

    override fun checkPermission(resultCode: Int): Boolean {
        // The flag is refreshed from the actual grants whatever the result code is. The returned
        // value only says whether the activity reported success.
        mutableConnectionState.value = hasAllPermissions()
        return resultCode == Activity.RESULT_OK
    }

    /**
     * With no stored sign-in, an account for the fitness options is used instead of null.
     */
    fun getGoogleAccount(): GoogleSignInAccount =
        GoogleSignIn.getAccountForExtension(context, fitnessOptions.value)

    /**
     * The result is true only when every fitness scope is granted. Extra scopes do not matter.
     */
    fun hasAllPermissions(): Boolean =
        GoogleSignIn.hasPermissions(getGoogleAccount(), fitnessOptions.value)
}
