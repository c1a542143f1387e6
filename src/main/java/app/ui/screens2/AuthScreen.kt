/*
 * Runs a two-step sign-in screen. AuthScreen collects AuthViewModel's uiState once as a State and
 * hands that State down, so AuthContent and the step composables read the latest value on each
 * recomposition. AuthContent stacks the hero image, a logo painted by drawKlanLogo and the title
 * over an AnimatedContent keyed on the step, whose slide-and-fade comes from authStepTransition.
 * AuthStepContent wires the view model's sendCode, verifyCode, backToEmail and resendCode into
 * EmailEntryStep and CodeEntryStep. Those two keep their typed text locally and pass it up only
 * through those callbacks.
 */
package app.ui.screens2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.theme.AccentPrimary
import app.ui.theme.AccentSecondary
import app.ui.theme.HighlightColor
import app.ui.theme.AccentPrimary as AuthTitleColor
import com.galmelio.fitness.R
import com.galmelio.fitness.ui.screens.AuthViewModel
import kotlinx.coroutines.CoroutineScope

// The sign-in screen (route auth): an e-mail step, then a 6-digit code step; onAuthSuccess runs once
// the code is verified and the session saved.

@Composable
fun AuthScreen(onAuthSuccess: () -> Unit, authViewModel: AuthViewModel = hiltViewModel()) {
    // The State object itself, not its value, is passed on, so each reader further down picks up
    // changes where it reads value.
    val state = authViewModel.uiState.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val effect = remember(state, onAuthSuccess) {
        // The object built from onAuthSuccess and the state is cast so it can serve as
        // LaunchedEffect's block. Because remember is keyed on both, one instance is kept until
        // either of them changes.
        ConditionalCallbackSuspend(onAuthSuccess, state, null) as suspend CoroutineScope.() -> Unit
    }
    // The effect restarts each time isSuccess flips or a new block is remembered, so the block
    // runs again for every change of the success flag.
    LaunchedEffect(state.value.isSuccess, effect)
    // Scaffold's inner padding goes to AuthContent, which applies it before its own horizontal
    // margin.
    Scaffold { padding -> AuthContent(state, authViewModel, padding) }
}

// The screen's body: hero image, logo and title over the animated e-mail and code steps.
@Composable
fun AuthContent(uiState: State<AuthState>, viewModel: AuthViewModel, padding: PaddingValues) {
    // Insets come first, then 32 dp on each side, so on a 400 dp wide screen with no side insets
    // the content gets 336 dp and is centred both ways.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A fixed 140 dp hero image; its contentDescription is what accessibility services
        // announce for it.
        Image(
            painter = painterResource(R.drawable.signin_hero),
            contentDescription = "Klan Fitness",
            modifier = Modifier.size(140.dp),
        )
        Spacer(Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The canvas passes its DrawScope to the logo function, whose fractional coordinates
            // then scale to 64 dp.
            Canvas(modifier = Modifier.size(64.dp), onDraw = { drawKlanLogo(this) })
            Spacer(Modifier.width(12.dp))
            // AuthTitleColor is an alias of AccentPrimary, so the title matches the logo's K
            // strokes and the step buttons.
            Text(
                "Klan",
                color = AuthTitleColor,
                fontSize = 44.sp,
                fontWeight = FontWeight.Black,
                letterSpacing = 1.sp,
            )
        }
        Text(
            "Community. Intensity. Impact.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp,
            fontStyle = FontStyle.Italic,
            letterSpacing = 0.5.sp,
        )
        Spacer(Modifier.height(48.dp))
        // The content animates whenever uiState's step changes, using the step
        // transition below.
        AnimatedContent(
            targetState = uiState.value.step,
            transitionSpec = { authStepTransition(this) },
            label = "auth_step",
        ) { step -> AuthStepContent(step, uiState.value, viewModel) }
    }
}

// The step shown: the e-mail field, or the code field for the e-mail that the code went to.
@Composable
private fun AuthStepContent(step: AuthStep, state: AuthState, viewModel: AuthViewModel) {
    // step is whichever state AnimatedContent is rendering. During a transition the leaving and
    // the entering step both compose, each reading the same current AuthState.
    when (step) {
        // The method reference hands sendCode the typed e-mail exactly as entered, with no
        // trimming.
        AuthStep.EMAIL -> EmailEntryStep(state.isLoading, state.error, viewModel::sendCode)
        // state.email fills the sent-to line. Back and resend take no arguments, so the typed code
        // reaches only onVerify.
        AuthStep.OTP -> CodeEntryStep(state.email, state.isLoading, state.error, viewModel::verifyCode,
            viewModel::backToEmail, viewModel::resendCode)
    }
}

/**
 * Email step. The field is disabled while sending. The send button needs emailValid and must
 * not be sending. The error text appears only when errorMessage is non-null.
 */
@Composable
fun EmailEntryStep(sending: Boolean, errorMessage: String?, onSend: (String) -> Unit) {
    // The typed text is local to this composable. remember keeps it across recompositions, but it
    // starts empty again whenever the step re-enters composition, such as after going back from
    // the code step.
    val email = remember { mutableStateOf("") }
    // emailValid is true only when both checks on the current text pass. It gates the button and
    // the keyboard action.
    val emailValid = email.value.contains("@") && email.value.contains(".")
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text("Enter your email", fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(6.dp))
        Text("We'll send a 6-digit code to verify", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
        Spacer(Modifier.height(24.dp))
        // Each edit is stored as-is, and the field is disabled while sending, so the text can't
        // change during a send. The keyboard's Done repeats the button's own check, so it does
        // nothing when the button would be disabled.
        OutlinedTextField(
            value = email.value,
            onValueChange = { email.value = it },
            modifier = Modifier.fillMaxWidth(),
            enabled = !sending,
            label = { AuthPiece(2) },
            leadingIcon = { AuthPiece(3) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { if (emailValid && !sending) onSend(email.value) }),
            singleLine = true,
            shape = RoundedCornerShape(16.dp),
        )
        Spacer(Modifier.height(20.dp))
        // emailValid does not check order or position: 'ab@cd' keeps the button off for lack of a
        // dot, while 'a.b@c' turns it on. The button is also off while sending, and then shows the
        // spinner.
        StepButton({ onSend(email.value) }, emailValid && !sending, sending, 1)
        // The error sits below the button, and the 16 dp gap appears only when there is a message
        // to show.
        if (errorMessage != null) {
            Spacer(Modifier.height(16.dp))
            ErrorLine(errorMessage)
        }
    }
}

/**
 * Code step. A back button sits in a row, then the title, the code field, a verify button
 * enabled only for exactly six characters, and a resend button. An error line appears only
 * when errorMessage is non-null.
 */
@Composable
fun CodeEntryStep(
    email: String,
    sending: Boolean,
    errorMessage: String?,
    onVerify: (String) -> Unit,
    onBack: () -> Unit,
    onResend: () -> Unit,
) {
    // The typed code lives here; both DigitLimitHandler instances below read and write this same
    // state, and the verify button reads its length.
    val code = remember { mutableStateOf("") }
    // One focus requester is created and kept; the code field's modifier and the focus effect
    // share it.
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, this runs once each time the code step enters composition. It runs after the
    // field has been composed with the requester attached, so focus lands on the code field.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The weighted spacer takes the rest of the row, which holds the back button at the start
        // edge.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // AuthPiece(4) draws the back-arrow icon, and a click calls onBack directly.
            IconButton(onClick = onBack) { AuthPiece(4) }
            Spacer(Modifier.weight(1f))
        }
        Spacer(Modifier.height(8.dp))
        Text("Check your email", fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(6.dp))
        // Shows the e-mail exactly as passed in, centred if it wraps onto more lines.
        Text(
            "Code sent to $email",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(28.dp))
        // The 28 sp bold centred style with 8 sp letter spacing spreads the digits apart. The Done
        // action builds the same handler type with 0 instead of 1, so the keyboard path and the
        // text path share onVerify and the code state.
        OutlinedTextField(
            value = code.value,
            // Keeps six digits at most and verifies them as soon as there are six.
            onValueChange = DigitLimitHandler(onVerify, code, 1),
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            enabled = !sending,
            textStyle = LocalTextStyle.current.copy(
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 8.sp,
                textAlign = TextAlign.Center,
            ),
            label = { AuthPiece(5) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = DigitLimitHandler(onVerify, code, 0)),
            singleLine = true,
            shape = RoundedCornerShape(16.dp),
        )
        Spacer(Modifier.height(20.dp))
        // Enabled only at length exactly 6 and not sending.
        StepButton({ onVerify(code.value) }, code.value.length == 6 && !sending, sending, 2)
        Spacer(Modifier.height(16.dp))
        // Resend shares the field's enabled flag, so it is disabled while sending.
        TextButton(onClick = onResend, enabled = !sending) { ResendCodeLabel() }
        // The error line goes below the resend link with a 12 dp gap, only when a message is
        // present.
        if (errorMessage != null) {
            Spacer(Modifier.height(12.dp))
            ErrorLine(errorMessage)
        }
    }
}

// A step's full-width button, with the send (kind 1) or verify label.
@Composable
private fun StepButton(onClick: () -> Unit, enabled: Boolean, sending: Boolean, kind: Int) {
    // The button's enabled flag is the only gate, because onClick does not recheck anything, so
    // each caller passes its full condition. Its height is fixed at 52 dp, which leaves room for
    // the 20 dp spinner.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(52.dp),
        enabled = enabled,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AccentPrimary),
    ) { AuthButtonLabel(sending, kind) }
}

/**
 * Error text in the theme's error colour and small body style, centred under the controls.
 */
@Composable
private fun ErrorLine(message: String) {
    Text(
        message,
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.bodySmall,
        textAlign = TextAlign.Center,
    )
}

// The fields' label and icon pieces: 2 the e-mail label, 3 its icon, 4 the back icon, 5 the code label.
@Composable
fun AuthPiece(index: Int) {
    // Only indexes 2 to 5 draw anything. Any other index, such as 1 or 6, emits nothing and leaves
    // the slot empty.
    when (index) {
        2 -> Text("Email")
        3 -> {
            // A null contentDescription makes accessibility services skip this icon, so the
            // icon is treated as decorative.
            Icon(
                imageVector = Icons.Default.Email,
                contentDescription = null
            )
        }
        // The 'Back' description is what a screen reader announces for the icon-only back button.
        4 -> {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = "Back"
            )
        }
        5 -> Text(text = "6-digit code")
    }
}

/**
 * The resend link's label, in HighlightColor at 13 sp. The enclosing TextButton supplies the click
 * and the enabled state.
 */
@Composable
fun ResendCodeLabel() {
    Text(
        text = "Didn't get the code? Resend",
        color = HighlightColor,
        fontSize = 13.sp,
    )
}

/**
 * The send (kind 1) and verify (any other kind) buttons' body: the label, or a spinner with the
 * running label while sending.
 */
@Composable
fun AuthButtonLabel(sending: Boolean, kind: Int) {
    // StepButton passes 1 from the e-mail step and 2 from the code step, so 2 falls to else and
    // renders the verify texts.
    when (kind) {
        1 -> {
            if (sending) {
                // Button content is laid out as a row, so the spinner, the gap and the text sit
                // side by side. The spinner is white, 20 dp, with a 2 dp stroke.
                CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
                // Gap between the progress indicator and the label
                Spacer(Modifier.width(8.dp))
                Text(text = "Sending code...", fontWeight = FontWeight.SemiBold)
            } else
                Text(text = "Continue", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }

        else -> {
            // Reached for any kind besides 0 and 1, so an unexpected value still renders the
            // verify button.
            if (sending) {
                // Same spinner row as the send case, with the verifying text.
                CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
                // Gap between the progress indicator and the label
                Spacer(Modifier.width(8.dp))
                Text(text = "Verifying...", fontWeight = FontWeight.SemiBold)
            } else
                Text(text = "Verify", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

// The logo: a K of three round-capped strokes, then a curved accent stroke.
fun drawKlanLogo(scope: DrawScope) {
    // Coordinates are fractions of the canvas size, so the mark scales; on 100×100 the
    // stem runs from (15,10) to (15,90).
    val width = scope.size.width
    // x values use width and y values use height, so a non-square canvas stretches the mark, while
    // both stroke widths follow width alone.
    val height = scope.size.height
    // One Path holds the stem and both diagonals, so a single drawPath paints all three with the
    // same stroke and round caps.
    val quad = Path().also { path ->
        path.moveTo(width * 0.15f, height * 0.1f)
        path.lineTo(width * 0.15f, height * 0.9f)
        // moveTo starts a new subpath, so both diagonals begin at mid-stem instead of
        // chaining from the previous end.
        path.moveTo(width * 0.15f, height * 0.5f)
        // The upper diagonal runs from (15,50) to (65,10) on a 100×100 canvas.
        path.lineTo(width * 0.65f, height * 0.1f)
        path.moveTo(width * 0.15f, height * 0.5f)
        // The lower diagonal mirrors it, from (15,50) down to (65,90).
        path.lineTo(width * 0.65f, height * 0.9f)
    }
    // Stroke width is 9% of the width; a 100 px canvas gives a 9 px line.
    scope.drawPath(
        path = quad,
        color = AccentPrimary,
        style = Stroke(width = width * 0.09f, cap = StrokeCap.Round)
    )
    // Drawn after the K, so the accent sits on top where they overlap.
    val arc = Path().also { path ->
        path.moveTo(width * 0.3f, height * 0.2f)
        // Control points at 1.1 × width only pull the curve; the curve itself peaks
        // near 0.86 × width, inside the canvas.
        path.cubicTo(
            width * 0.9f, height * 0.0f,
            width * 1.1f, height * 0.6f,
            width * 0.5f, height * 0.75f
        )
    }
    // The accent stroke is 6% of the width, so 6 px on a 100 px canvas, where its curve runs from
    // (30,20) to (50,75).
    scope.drawPath(
        path = arc,
        color = AccentSecondary,
        style = Stroke(width = width * 0.06f, cap = StrokeCap.Round)
    )
}

// The steps' transition: horizontal slide plus fade, direction chosen by OtpSignLambda.
fun authStepTransition(scope: AnimatedContentTransitionScope<AuthStep>): ContentTransform {
    // Both slides share this spring; a 1 px threshold treats offsets within a pixel as
    // settled.
    val enter = slideInHorizontally(
        animationSpec = spring(stiffness = 400f, visibilityThreshold = IntOffset(1, 1)),
        initialOffsetX = OtpSignLambda(scope, 0)
    ) + fadeIn()
    // The exit offset asks OtpSignLambda with 1 where the enter used 0, so each side gets its own
    // offset function from the same scope. fadeIn and fadeOut keep their default specs.
    val exit = slideOutHorizontally(
        animationSpec = spring(stiffness = 400f, visibilityThreshold = IntOffset(1, 1)),
        targetOffsetX = OtpSignLambda(scope, 1)
    ) + fadeOut()
    // Enter and exit run together, so the old and new steps animate at once.
    return enter togetherWith exit
}
