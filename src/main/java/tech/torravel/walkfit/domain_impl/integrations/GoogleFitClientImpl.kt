package tech.torravel.walkfit.domain_impl.integrations

import android.accounts.Account
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbm
import com.google.android.gms.auth.api.signin.internal.zbn
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.PendingResultUtil
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.HistoryClient
import com.google.android.gms.fitness.zzj
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.fitness.result.DataReadResult
import com.google.android.gms.internal.fitness.zzaj
import io.sentry.Breadcrumb
import io.sentry.Sentry
import it.czerwinski.android.hilt.annotations.Bound
import java.util.Collections
import java.util.HashSet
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
    private val context: Context,
    errorLogger: AppErrorLogger,
) : GoogleFitClient {

    /**
     * Built once and shared by sign-in, disconnect and the permission checks, so the scopes
     * requested and the scopes checked are always the same.
     */
    private val fitnessOptions: Lazy<FitnessOptions> = lazy {
        FitnessOptions.builder()
            .addDataType(DataType.V, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.W, FitnessOptions.ACCESS_READ)
            .build()
    }

    /**
     * The initial value is computed at construction from the stored sign-in, before any explicit
     * refresh.
     */
    private val mutableConnectionState = MutableStateFlow(value = hasAllPermissions())
    override val connectionState: StateFlow<Boolean> = mutableConnectionState

    override fun isAuthorized(): Boolean {
        // Looks up the Google Fit app package on the device
        return PackageUtils.b(context, "com.google.android.apps.fitness")
    }

    override val accountName: String
        get() = getGoogleAccount().y

    override fun isAvailable(): Boolean {
        // Every availability check also pushes the result into connectionState.
        return hasAllPermissions().also { isConnected ->
            mutableConnectionState.value = isConnected
        }
    }

    override val signInIntent: Intent
        get() {
            val options = GoogleSignInOptions.B
            val builder = GoogleSignInOptions.Builder()
            // Options B goes into the builder before the fitness options are merged in.
            builder.a.add(options)

            // here we modify google sign in options with fitness options(get new permisssions)
            builder.a(fitnessOptions.value)
            val googleSignInOptions = builder.b()
            val signInClient = GoogleSignIn.a(context, googleSignInOptions)
            val mode = signInClient.i()
            if (mode == 0) {
                throw NullPointerException()
            }
            val apiOptions = signInClient.d
            val applicationContext = signInClient.a
            // Mode 0 was rejected above. Mode 3 gets the fallback action, mode 4 gets the plain
            // intent, and any other mode gets the NO_IMPL action.
            val intent: Intent = when (mode - 1) {
                2 -> {
                    zbm.a.a("getFallbackSignInIntent()")
                    val fallbackIntent = zbm.a(applicationContext, apiOptions as GoogleSignInOptions)
                    fallbackIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN")
                    fallbackIntent
                }

                3 -> zbm.a(applicationContext, apiOptions as GoogleSignInOptions)

                else -> {
                    zbm.a.a("getNoImplementationSignInIntent()")
                    val noImplIntent = zbm.a(applicationContext, apiOptions as GoogleSignInOptions)
                    noImplIntent.setAction("com.google.android.gms.auth.NO_IMPL")
                    noImplIntent
                }
            }

            return intent
        }

    override suspend fun disconnect() {
        // With the permissions not granted there is nothing to revoke, and isAvailable has already
        // refreshed the state.
        if (!isAvailable()) return
        try {
            val builder = GoogleSignInOptions.Builder()

            // here we modify google sign in options with fitness options(get new permisssions)
            builder.a(fitnessOptions.value)
            val googleSignInOptions = builder.b()
            val signInClient = GoogleSignIn.a(context, googleSignInOptions)
            // Mode 3 is the same mode that gets the fallback sign-in action in signInIntent.
            val isFallback = signInClient.i() == 3
            val applicationContext = signInClient.a
            val pendingResult = zbm.b(signInClient.h, applicationContext, isFallback)

            PendingResultUtil.c(pendingResult).await()
            mutableConnectionState.value = hasAllPermissions()
        } catch (e: Exception) {
            // Failures are logged and swallowed, so callers never see an exception here, and the
            // connection state is left unchanged.
            GlobalExceptionLogger.log(e)
        }
    }

    override suspend fun load(
        type: GoogleFitClient.ValueType,
        startMillis: Long,
        endMillis: Long
    ): List<HealthDataPoint> {
        val dataType = when (type) {
            GoogleFitClient.ValueType.STEPS -> {
                DataType.V
            }

            GoogleFitClient.ValueType.DISTANCE -> {
                DataType.W
            }
        }

        val readRequestBuilder = DataReadRequest.Builder()
        Preconditions.j(dataType, "Attempting to use a null data type")
        // A type may not be both aggregated and detailed; only the detailed list is filled here.
        Preconditions.k(
            "Cannot add the same data type as aggregated and detailed",
            !readRequestBuilder.c.contains(dataType)
        )
        // The same data type is never added twice.
        if (!readRequestBuilder.a.contains(dataType)) {
            readRequestBuilder.a.add(dataType)
        }
        readRequestBuilder.i = true
        // One minute in milliseconds; the requested range is widened outward to whole minutes.
        val grain = 60_000L

        // Align start time based on selected time grain
        val startAlignedWithGrain = if (startMillis % grain == 0L) {
            startMillis
        } else {
            (startMillis / grain) * grain
        }

        // Align end time based on selected time grain
        val endAlignedWithGrain = if (endMillis % grain == 0L) {
            endMillis
        } else {
            ((endMillis / grain) + 1) * grain
        }

        readRequestBuilder.e =
            TimeUnit.MILLISECONDS.toMillis(startAlignedWithGrain)
        readRequestBuilder.f = TimeUnit.MILLISECONDS.toMillis(endAlignedWithGrain)

        // Validate the request before building it
        Preconditions.k(
            "Must add at least one data source (aggregated or detailed)",
            readRequestBuilder.b.isNotEmpty() || readRequestBuilder.a.isNotEmpty() ||
                readRequestBuilder.d.isNotEmpty() || readRequestBuilder.c.isNotEmpty()
        )
        val requestStartTime = readRequestBuilder.e
        // Only a positive start is accepted. Because of the alignment, start == end on a minute
        // boundary (120_000 and 120_000) fails the end check, while 120_000 and 150_000 pass as
        // 120_000 and 180_000.
        if (requestStartTime <= 0L) {
            throw IllegalStateException("Invalid start time: $requestStartTime")
        }
        val requestEndTime = readRequestBuilder.f
        if (requestEndTime <= 0L || requestEndTime <= readRequestBuilder.e) {
            throw IllegalStateException("Invalid end time: $requestEndTime")
        }
        val withoutAggregation = readRequestBuilder.d.isEmpty() && readRequestBuilder.c.isEmpty()
        Preconditions.k("Must specify a valid bucketing strategy while requesting aggregation", withoutAggregation)
        if (!withoutAggregation) {
            Preconditions.k("Must specify a valid bucketing strategy while requesting aggregation", false)
        }
        val readRequest = DataReadRequest(
            readRequestBuilder.a,
            readRequestBuilder.b,
            readRequestBuilder.e,
            readRequestBuilder.f,
            readRequestBuilder.c,
            readRequestBuilder.d,
            0,
            0L,
            null,
            0,
            false,
            readRequestBuilder.i,
            null,
            readRequestBuilder.g,
            readRequestBuilder.h
        )

        val readRequestResponse = try {
            // A read that takes longer than 90 seconds throws, and the catch below rethrows it
            // unchanged.
            withTimeout(timeout = 90.seconds) {
                val googleAccount = getGoogleAccount()
                val historyClient = HistoryClient(context, zzaj.T, zzj(context, googleAccount), GoogleApi.Settings.c)
                PendingResultUtil.a(
                    HistoryClient.k.a(historyClient.h, readRequest),
                    DataReadResponse()
                ).await()
            }
        } catch (e: Exception) {
            // Status code 4 means that a new sign-in is required
            if (e is ApiException && e.d.d == 4) {
                // Status 4 clears the sign-in before rethrowing, so the state flow reports the
                // loss of access while the caller still gets the error.
                disconnect()
                // disconnect updates the state only on success and skips everything when not
                // connected, so the state is refreshed here in every case.
                mutableConnectionState.value = hasAllPermissions()
            }
            throw e
        }

        val result = readRequestResponse.d as DataReadResult
        val healthDataPoints = mutableListOf<HealthDataPoint>()
        result.d.forEach { dataSet ->
            val allPoints = Collections.unmodifiableList(dataSet.f)
            allPoints.forEach { dataPoint ->
                val startTime =
                    TimeUnit.MILLISECONDS.convert(dataPoint.f, TimeUnit.NANOSECONDS)
                val endTime = TimeUnit.MILLISECONDS.convert(dataPoint.e, TimeUnit.NANOSECONDS)

                val dataSource = dataPoint.d
                val dataTypeInternal = dataSource.d
                val dataFieldValues = dataPoint.i

                when (dataTypeInternal) {
                    DataType.V -> {
                        // Steps
                        val fieldIndex = dataSource.d.e.indexOf(Field.v)
                        Preconditions.c(
                            fieldIndex >= 0,
                            "%s not a field of %s",
                            Field.v,
                            dataSource.d
                        )
                        val steps = dataFieldValues[fieldIndex].w2()
                        // Zero and negative readings are dropped, so a quiet interval yields no
                        // points rather than a zero entry.
                        if (steps > 0) {
                            healthDataPoints.add(
                                HealthDataPoint.Steps(
                                    startTime = startTime,
                                    endTime = endTime,
                                    steps = steps,
                                )
                            )
                        }
                    }

                    DataType.W -> {
                        // Distance
                        val fieldIndex = dataSource.d.e.indexOf(Field.C)
                        Preconditions.c(
                            fieldIndex >= 0,
                            "%s not a field of %s",
                            Field.C,
                            dataSource.d
                        )
                        val fieldValue = dataFieldValues[fieldIndex]
                        Preconditions.k(
                            "Value is not in float format",
                            fieldValue.d == 2
                        )
                        val distance = fieldValue.f
                        // Only positive distances are kept, the same rule as for steps.
                        if (distance > 0) {
                            healthDataPoints.add(
                                HealthDataPoint.Distance(
                                    distance = distance,
                                    startTime = startTime,
                                    endTime = endTime,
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
            // The request holds one data type, so the first point's kind decides which total is
            // logged. An empty result logs only the request.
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

        // A breadcrumb is recorded after every successful read, including one that returns no
        // points.
        Breadcrumb.info("Google Fit data requested").apply {
            extras.forEach { (key, value) -> setData(key, value) }
        }.also { breadcrumb -> Sentry.addBreadcrumb(breadcrumb) }

        return resultPoints
    }

    /**
     * The state comes from the actual permissions, but the return value reflects only the activity
     * result code.
     */
    override fun checkPermission(resultCode: Int): Boolean {
        mutableConnectionState.value = hasAllPermissions()
        return resultCode == Activity.RESULT_OK
    }

    fun getGoogleAccount(): GoogleSignInAccount {
        val options = fitnessOptions.value
        Preconditions.j(context, "please provide a valid Context object")
        Preconditions.j(options, "please provide valid GoogleSignInOptionsExtension")
        val signInStorage = zbn.a(context)
        val account = synchronized(signInStorage) {
            signInStorage.b
        }
        // With no stored sign-in, a placeholder account with an empty scope set is used instead of
        // null.
        val googleSignInAccount = account ?: GoogleSignInAccount.y2(
            Account(
                "<<default account>>",
                "com.google"
            ), HashSet()
        )

        // The fitness scopes are added to googleSignInAccount.C on every call.
        Collections.addAll(
            googleSignInAccount.C,
            *options.a().toTypedArray()
        )
        return googleSignInAccount
    }

    fun hasAllPermissions(): Boolean {
        val googleAccount = getGoogleAccount()
        val options = fitnessOptions.value
        Preconditions.j(
            options,
            "Please provide a non-null GoogleSignInOptionsExtension"
        )
        val googleFitPermissions = options.a()

        val set = HashSet<Scope>()
        Collections.addAll(set, *googleFitPermissions.toTypedArray())
        // The result is true only when every fitness scope is in googleAccount.z. Extra scopes
        // there do not matter.
        return HashSet(googleAccount.z).containsAll(set)
    }
}
