/*
 * Start-up helpers called from the root composable, which owns the MutableState holders they
 * write. initializeApp decides readiness: it sets isAppReady only when the version is supported.
 * checkHealthPermissions returns at once until isAppReady and loggedIn are both true, so it has an
 * effect only when run after that point. Each dialog button clears its own visibility flag before
 * acting, and a granted step permission starts the initial sync.
 */
package app.di

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.core.content.pm.PackageInfoCompat
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.StepsRecord
import androidx.lifecycle.lifecycleScope
import app.sync.StepCountHelper
import com.galmelio.fitness.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// What the root content (MainContentLambda) runs at start: the app-version gate, the session's state, the
// snackbar messages and the Health Connect step permission, with the pieces of their dialogs.

private const val HEALTH_CONNECT = "com.google.android.apps.healthdata"
/**
 * Serves as the one permission string used both for the launcher's request and for the lookup in
 * its result, so the two always agree.
 */
private val stepsPermission = HealthPermission.getReadPermission(StepsRecord::class)

/** Shows each message of the app's snackbar manager in the root snackbar host. */
suspend fun observeSnackbarMessages(activity: MainActivity, scope: CoroutineScope, snackbarHostState: SnackbarHostState) {
    // collect suspends for as long as the caller's coroutine lives. Each message gets its own
    // launch because showSnackbar suspends until the bar is dismissed. The host shows them one at
    // a time.
    activity.snackbarManager.messages.collect { message -> scope.launch { snackbarHostState.showSnackbar(message) } }
}

/**
 * An app older than the server's minimum version goes no further: initError gets the download address and
 * the update dialog shows. Otherwise the session's state is read (signed in, onboarded, profile set up) and
 * the app is ready. When the version can't be had (no network), the app starts all the same.
 */
suspend fun initializeApp(
    activity: MainActivity,
    initError: MutableState<String?>,
    loggedIn: MutableState<Boolean>,
    profileSetupDone: MutableState<Boolean>,
    onboarded: MutableState<Boolean>,
    isAppReady: MutableState<Boolean>,
) {
    // Any exception from the version request yields null, which skips the gate rather than
    // blocking start-up.
    val version = runCatching { activity.klanApi.getAppVersion() }.getOrNull()
    // Passing flags 0 reads only the package's basic record. getLongVersionCode includes the major
    // version code, so the whole long code is compared.
    val installed = PackageInfoCompat.getLongVersionCode(activity.packageManager.getPackageInfo(activity.packageName, 0))
    // For example, installed 41 with minVersion 42 gives 41 < 42, so the download address is
    // stored. With 42 installed the check passes.
    if (version != null && installed < version.minVersion) {
        initError.value = version.downloadUrl
        // Returning here leaves isAppReady false and the three session flags untouched, so nothing
        // that waits on readiness starts.
        return
    }
    val session = activity.tokenManager
    loggedIn.value = session.hasJwtToken()
    // A signed-in user's push token goes to the server beside the start, which doesn't wait for Firebase.
    if (loggedIn.value) activity.lifecycleScope.launch { activity.deviceTokenRegistrar.register() }
    onboarded.value = session.isOnboarded()
    profileSetupDone.value = session.isProfileSetupDone()
    // isAppReady is set last, so anything observing it finds the three session flags already
    // filled in.
    isAppReady.value = true
}

/** The update dialog's button: opens the download address and closes the app. */
@Composable
fun ErrorDialogConfirmButton(activity: MainActivity, error: MutableState<String?>) {
    // If no app can open the address, or it fails to parse, runCatching keeps that from crashing;
    // the activity finishes either way.
    TextButton(onClick = {
        runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(error.value))) }
        activity.finish()
    }) { Text("Update") }
}

@Composable
fun ErrorDialogTitle() = Text("Update required")

@Composable
fun ErrorDialogText() = Text("This version of Klan is no longer supported. Update the app to go on.")

/**
 * Once the app is ready and a user is signed in: asks for the step permission where Health Connect is there
 * without it, or offers its update where it needs one.
 */
suspend fun checkHealthPermissions(
    activity: MainActivity,
    isAppReady: MutableState<Boolean>,
    loggedIn: MutableState<Boolean>,
    showPermissionDialog: MutableState<Boolean>,
    showUpdateDialog: MutableState<Boolean>,
) {
    // Both guards read the states' values at call time; nothing here waits for them to become
    // true.
    if (!isAppReady.value || !loggedIn.value) return
    // If Health Connect is available and the permission is held, no dialog shows. When it is
    // unavailable, only the provider-update status raises the update dialog, and any other status
    // shows nothing.
    if (StepCountHelper.isHealthConnectAvailable(activity)) {
        if (!StepCountHelper.hasStepPermission(activity)) showPermissionDialog.value = true
    } else if (HealthConnectClient.getSdkStatus(activity, HEALTH_CONNECT) == HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED) {
        showUpdateDialog.value = true
    }
}

/** A granted step permission reads today's steps at once. */
fun onHealthPermissionsResult(scope: CoroutineScope, activity: MainActivity, granted: Set<String>) {
    // The result set holds only granted permissions, so a denial or a dismissed request starts
    // nothing. The sync runs in the given scope and stops if that scope is cancelled.
    if (stepsPermission in granted) scope.launch { InitialSyncCoroutine(activity).run() }
}

@Composable
fun StepPermissionDialogConfirmButton(launcher: ManagedActivityResultLauncher<Set<String>, Set<String>>, activity: MainActivity, flag: MutableState<Boolean>) {
    // The flag is cleared before launching so the dialog closes whatever the system sheet returns;
    // the outcome comes back through the launcher's result callback.
    TextButton(onClick = {
        flag.value = false
        launcher.launch(setOf(stepsPermission))
    }) { Text("Allow") }
}

/**
 * This only hides the dialog. Nothing records the refusal, so a later run of
 * checkHealthPermissions raises the dialog again.
 */
@Composable
fun StepPermissionDialogDismissButton(flag: MutableState<Boolean>) = TextButton(onClick = { flag.value = false }) { Text("Not now") }

@Composable
fun StepPermissionDialogTitle() = Text("Your daily steps")

@Composable
fun StepPermissionDialogText() = Text("Klan reads your step count from Health Connect to show and sync your daily steps.")

/** Opens Health Connect's store page for its update. */
@Composable
fun HealthConnectUpdateDialogConfirmButton(activity: MainActivity, flag: MutableState<Boolean>) {
    // The market URI opens the store's page for the Health Connect package, and setPackage pins
    // the intent to the Play Store app. If that app is missing, runCatching stops the crash, and
    // the dialog stays closed.
    TextButton(onClick = {
        flag.value = false
        val page = Uri.parse("market://details?id=$HEALTH_CONNECT&url=healthconnect%3A%2F%2Fonboarding")
        runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, page).setPackage("com.android.vending")) }
    }) { Text("Update") }
}

/**
 * Reuses the step dialog's dismiss button, so the label and the flag clearing match.
 */
@Composable
fun HealthConnectUpdateDialogDismissButton(flag: MutableState<Boolean>) = StepPermissionDialogDismissButton(flag)

@Composable
fun HealthConnectUpdateDialogTitle() = Text("Health Connect")

@Composable
fun HealthConnectUpdateDialogText() = Text("Health Connect needs an update before Klan can read your steps.")
