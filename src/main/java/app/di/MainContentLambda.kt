/*
 * Builds the activity's Compose UI in one of two variants chosen by an integer. Variant 0 holds
 * the startup state in remembered slots and runs initialization, snackbar observation and Health
 * Connect permission checks in launched effects. It then shows an error dialog or the main
 * navigation with a snackbar host. Any other variant wraps variant 0 in AppTheme, driven by the
 * stored dark-mode flow. The state flags are passed as MutableState to helper functions, and each
 * dialog shows while its flag is true and hides when the flag is set to false.
 */
package app.di

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.health.connect.client.PermissionController
import app.navigation.MainNavigation
import app.theme.AppTheme
import com.galmelio.fitness.MainActivity

/**
 * Variant 0 renders the startup flow directly, and every other value renders that same flow inside
 * AppTheme.
 */
class MainContentLambda(
    private val activity: MainActivity,
    private val variant: Int
) {
    @Composable
    fun renderContent() {
        when (variant) {
            0 -> renderVariantZero()
            else -> renderVariantOther()
        }
    }

    @Composable
    private fun renderVariantZero() {
        // The snackbar state and coroutine scope are remembered so they survive recomposition, and
        // the Unit key starts observeSnackbarMessages only once with them.
        val snackbarHostState = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()
        LaunchedEffect(Unit) {
            observeSnackbarMessages(activity, scope, snackbarHostState)
        }
        // isAppReady starts false, so apart from any dialogs nothing is drawn until initialization
        // marks the app ready.
        val isAppReady = remember { mutableStateOf(false) }
        val loggedIn = remember { mutableStateOf(false) }
        val onboarded = remember { mutableStateOf(false) }
        val profileSetupDone = remember { mutableStateOf(false) }
        val initError = remember { mutableStateOf<String?>(null) }
        // Runs once; it sets initError or isAppReady, and also loggedIn, onboarded and profileSetupDone.
        LaunchedEffect(Unit) {
            initializeApp(activity, initError, loggedIn, profileSetupDone, onboarded, isAppReady)
        }
        // Both dialog flags start false, so no dialog appears until the permission check sets one.
        val showPermissionDialog = remember { mutableStateOf(false) }
        val showUpdateDialog = remember { mutableStateOf(false) }
        // Health Connect permission request
        val permissionLauncher = rememberLauncherForActivityResult(
            PermissionController.createRequestPermissionResultContract("com.google.android.apps.healthdata")
        ) { granted -> onHealthPermissionsResult(scope, activity, granted) }
        // Keyed on both flags, so the permission check runs again once initialization sets
        // isAppReady or loggedIn changes.
        LaunchedEffect(loggedIn.value, isAppReady.value) {
            checkHealthPermissions(activity, isAppReady, loggedIn, showPermissionDialog, showUpdateDialog)
        }

        if (showPermissionDialog.value) renderStepPermissionDialog(showPermissionDialog, permissionLauncher)
        if (showUpdateDialog.value) renderHealthConnectUpdateDialog(showUpdateDialog)

        // The error takes precedence: when initError is non-null the error dialog shows even if
        // isAppReady is true, and when neither holds the screen stays empty.
        val err = initError.value
        when {
            err != null -> renderMessage(initError)
            isAppReady.value -> renderMainContent(loggedIn, onboarded, profileSetupDone, snackbarHostState)
            else -> {}
        }
    }

    @Composable
    private fun renderVariantOther() {
        // Null means the dark-mode setting has not loaded yet, and AppTheme gets true until it has.
        val darkMode = activity.tokenManager.darkModeFlow.collectAsState(initial = null).value
        AppTheme(darkMode ?: true) {
            // A new MainContentLambda with variant 0 is created on each composition, so the themed
            // content always takes the startup branch.
            MainContentLambda(activity, 0).renderContent()
        }
    }

    @Composable
    private fun renderMessage(error: MutableState<String?>) {
        // onDismissRequest does nothing, so tapping outside or pressing back leaves the error
        // dialog open, and only the confirm button, which receives the error state, can act on it.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = { ErrorDialogConfirmButton(activity, error) },
            title = { ErrorDialogTitle() },
            text = { ErrorDialogText() }
        )
    }

    @Composable
    private fun renderMainContent(
        loggedIn: MutableState<Boolean>,
        onboarded: MutableState<Boolean>,
        profileSetupDone: MutableState<Boolean>,
        snackbarHostState: SnackbarHostState
    ) {
        // The snackbar host comes after the navigation in the Box, so it draws on top of it,
        // aligned to the bottom centre.
        Box {
            MainNavigation(loggedIn.value, onboarded.value, profileSetupDone.value, activity.tokenManager)
            SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
        }
    }

    @Composable
    private fun renderStepPermissionDialog(
        flag: MutableState<Boolean>,
        launcher: ManagedActivityResultLauncher<Set<String>, Set<String>>
    ) {
        // Tapping outside clears the flag just as the dismiss button can, and only the confirm
        // button receives the launcher that starts the permission request.
        AlertDialog(
            onDismissRequest = { flag.value = false },
            confirmButton = { StepPermissionDialogConfirmButton(launcher, activity, flag) },
            dismissButton = { StepPermissionDialogDismissButton(flag) },
            title = { StepPermissionDialogTitle() },
            text = { StepPermissionDialogText() }
        )
    }

    @Composable
    private fun renderHealthConnectUpdateDialog(flag: MutableState<Boolean>) {
        // Dismissal clears the flag, and only the confirm button receives the activity for its
        // action.
        AlertDialog(
            onDismissRequest = { flag.value = false },
            confirmButton = { HealthConnectUpdateDialogConfirmButton(activity, flag) },
            dismissButton = { HealthConnectUpdateDialogDismissButton(flag) },
            title = { HealthConnectUpdateDialogTitle() },
            text = { HealthConnectUpdateDialogText() }
        )
    }
}
