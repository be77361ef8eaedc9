/*
 * Reports device and integration facts to the analytics tracker once at startup, after the Reteno
 * and WorkManager initializers. Dependencies come from Hilt entry points. Sensor type, integration
 * availability, display size and app version are worked out and sent on the calling thread. Google
 * Fit, FitBit and Wear OS tracking run in GlobalScope coroutines that create does not wait for.
 * Each coroutine step catches its own failure and passes it to GlobalExceptionLogger.
 */
package tech.torravel.walkfit.startup

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.startup.Initializer
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import dagger.hilt.EntryPoints
import java.math.RoundingMode
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.pow
import kotlin.math.sqrt
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.utils.PackageUtils
import tech.torravel.fitapps_pedometer.detector.type.StepDetectorType
import tech.torravel.fitapps_pedometer.detector.type.StepDetectorTypeProvider
import tech.torravel.walkfit.common.analytics.models.IntegrationConnectionStatus
import tech.torravel.walkfit.core.utils.BuildUtils
import tech.torravel.walkfit.di.entry_points.InteractorsEntryPoint
import tech.torravel.walkfit.di.entry_points.ToolsEntryPoint

class StartUpAnalyticsInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            RetenoInitializer::class.java,
            WorkManagerInitializer::class.java,
        )
    }

    override fun create(context: Context) {
        val toolsEntryPoint = EntryPoints.get(context, ToolsEntryPoint::class.java)
        val interactorsEntryPoint = EntryPoints.get(context, InteractorsEntryPoint::class.java)
        val analyticsTracker = toolsEntryPoint.getAppAnalyticsTracker()
        val collectAndTrackWearOsConnectionStateInteractor =
            interactorsEntryPoint.getCollectAndTrackWearOsConnectionStateInteractor()
        val trackBatteryWhitelistInteractor = interactorsEntryPoint.getTrackBatteryWhitelistInteractor()
        val trackGoogleFitConnectionStatusInteractor =
            interactorsEntryPoint.getTrackGoogleFitConnectionStatusInteractor()
        val trackFitBitConnectionStatusInteractor =
            interactorsEntryPoint.getTrackFitBitConnectionStatusInteractor()
        val trackGarminConnectionStatusInteractor =
            interactorsEntryPoint.getTrackGarminConnectionStatusInteractor()
        val trackHealthConnectConnectionStatusInteractor =
            interactorsEntryPoint.getTrackHealthConnectConnectionStatusInteractor()
        val trackRecordingApiConnectionStatusInteractor =
            interactorsEntryPoint.getTrackRecordingApiConnectionStatusInteractor()

        val detectedStepDetectorType = StepDetectorTypeProvider.detectStepDetectorType(context)
        // The when is exhaustive over StepDetectorType, so a new enum value will not compile until
        // it gets a label here.
        val stepDetectorType = when (detectedStepDetectorType) {
            StepDetectorType.STEP_COUNTER -> "step_counter_sensor"
            StepDetectorType.STEP_DETECTOR -> "step_detector_sensor"
            StepDetectorType.ACCELEROMETER -> "accelerometer_sensor"
        }
        analyticsTracker.trackParam("step_counter", stepDetectorType)

        // Only package presence is checked here. An installed Garmin Connect app is reported as
        // NOT_CONNECTED and a missing one as NONE, and the tracker receives the enum's key.
        val garminStatus = (
            if (PackageUtils.isAppInstalled(
                    context,
                    "com.garmin.android.apps.connectmobile",
                )
            ) {
                IntegrationConnectionStatus.NOT_CONNECTED
            } else {
                IntegrationConnectionStatus.NONE
            }
            ).key
        analyticsTracker.trackParam("garmin", garminStatus)

        val healthConnectStatus = (
            if (PackageUtils.isAppInstalled(
                    context,
                    "com.google.android.apps.healthdata",
                )
            ) {
                IntegrationConnectionStatus.NOT_CONNECTED
            } else {
                IntegrationConnectionStatus.NONE
            }
            ).key
        analyticsTracker.trackParam("health_connect", healthConnectStatus)

        // Minimum Google Play services version checked for the Recording API
        val recordingApiStatus = (
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                    context,
                    241500000,
                ) == ConnectionResult.SUCCESS
            ) {
                // Play services at or above the required version counts as NOT_CONNECTED. Any
                // other ConnectionResult, such as missing or outdated services, gives NONE.
                IntegrationConnectionStatus.NOT_CONNECTED
            } else {
                IntegrationConnectionStatus.NONE
            }
            ).key
        analyticsTracker.trackParam("recording_api", recordingApiStatus)

        // Both calls share one coroutine and run in order. Each has its own runCatching, so a
        // Google Fit failure still lets the FitBit status be tracked.
        GlobalScope.launch {
            runCatching {
                trackGoogleFitConnectionStatusInteractor.track()
            }.onFailure { GlobalExceptionLogger.log(it) }
            runCatching {
                trackFitBitConnectionStatusInteractor.track()
            }.onFailure { GlobalExceptionLogger.log(it) }
        }

        val wmanager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        wmanager.defaultDisplay.getRealSize(point)
        val wi: Double
        val hi: Double

        run {
            val realPoint: DisplayMetrics = DisplayMetrics()
            wmanager.defaultDisplay.getRealMetrics(realPoint)
            // Real pixel size divided by pixels per inch gives each physical side in inches. For
            // example, 1080 px at 400 xdpi is 2.7 in, and 2400 px at 400 ydpi is 6.0 in.
            val x = point.x / realPoint.xdpi
            val y = point.y / realPoint.ydpi
            wi = x.toDouble()
            hi = y.toDouble()
        }
        // The diagonal comes from Pythagoras and is rounded half-up to one decimal: sqrt(2.7² +
        // 6.0²) = sqrt(43.29) ≈ 6.58, which is sent as 6.6.
        val screenInches = sqrt(wi.pow(2.0).toFloat() + hi.pow(2.0).toFloat())
            .toDouble()
            .toBigDecimal()
            .setScale(1, RoundingMode.HALF_UP)
            .toFloat()
        analyticsTracker.sendPairs(
            "display_size" to screenInches,
            "phone_app_version" to BuildUtils.getAppVersionName(context),
        )

        // This runs synchronously on the thread calling create, unlike the coroutine-based
        // tracking around it.
        trackBatteryWhitelistInteractor.trackWhitelist()
        // Wear OS collection is kept in its own coroutine, separate from the Google Fit and FitBit
        // one. That way it neither waits for nor delays those calls.
        GlobalScope.launch {
            runCatching {
                collectAndTrackWearOsConnectionStateInteractor.collectAndTrackConnectionState()
            }.onFailure { GlobalExceptionLogger.log(it) }
        }
    }
}
