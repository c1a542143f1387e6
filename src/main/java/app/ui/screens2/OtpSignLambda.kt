package app.ui.screens2

import androidx.compose.animation.AnimatedContentTransitionScope

// Offset sign for the AnimatedContent slides: mode 0 for the entering content,
// any other mode for the leaving content; the direction flips when the target is OTP.
class OtpSignLambda(private val target: AnimatedContentTransitionScope<AuthStep>, private val mode: Int) : (Int) -> Int {

    /**
     * p1 is the full width supplied by the slide; a negative result places the content to the
     * left.
     */
    override fun invoke(p1: Int): Int {
        return when (mode) {
            // With width 300, entering content starts at -300, or at 300 when the target is OTP.
            0 -> if (target.targetState != AuthStep.OTP) -p1 else p1
            else -> if (target.targetState == AuthStep.OTP) -p1 else p1
        }
    }
}
