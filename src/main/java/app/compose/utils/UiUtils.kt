/*
 * Collects small shared helpers: range-checked system-property parsing, logging gated by
 * Log.isLoggable, a lifecycle owner stored in and looked up through view tags, a lazily built and
 * cached vector icon, packing of float text units into a Long, a trace check with a reflective
 * fallback, and coroutine helpers. The top-level variables are shared state filled lazily on first
 * use by isTraceEnabled and FitnessCenterIcon. An owner must be stored with
 * setViewTreeLifecycleOwner before findViewTreeLifecycleOwner can return it.
 */
package app.compose.utils

import android.os.Trace
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galmelio.fitness.R
import com.galmelio.fitness.ui.screens.CommunityForumButtonContent
import app.ui.screens2.KlanDetailContent
import app.ui.screens2.KlanDetailState
import com.galmelio.fitness.ui.screens.KlanDetailTopBar
import com.galmelio.fitness.ui.screens.KlanDetailViewModel
import com.galmelio.fitness.ui.screens.klanLeaderboardItems
import com.galmelio.fitness.ui.screens.klanStatsItems
import com.galmelio.fitness.ui.screens.openCommunityForum
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import theme.FallbackKlanColor
import theme.PrimaryButtonColor

/**
 * Written together by isTraceEnabled the first time it reaches the reflection path, so later calls
 * reuse the looked-up field value and Method.
 */
var traceTagApp: Long = 0L
var isTagEnabledMethod: Method? = null
/**
 * Filled by FitnessCenterIcon on its first call so later calls return the same ImageVector
 * instance.
 */
var fitnessCenterIconCache: ImageVector? = null
var secondaryIconCache: ImageVector? = null

/**
 * Widens the arguments and delegates to systemPropLong; the parsed value lies within Int bounds,
 * so toInt is exact. With the default range, "5" gives 5 and "0" throws.
 */
fun systemPropInt(
    propertyName: String,
    defaultValue: Int,
    minValue: Int = 1,
    maxValue: Int = Int.MAX_VALUE
): Int = systemPropLong(propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()

/**
 * Logs only when the WARN level is loggable for this tag, so the message is dropped otherwise.
 */
fun logWarning(message: String, exception: Exception?) {
    if (Log.isLoggable("ServiceConnection", Log.WARN)) {
        Log.w("ServiceConnection", message, exception)
    }
}

/**
 * Suspends until the channel is closed or the coroutine is cancelled, then runs block from finally
 * in either case.
 */
suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // Passes only when called directly in the producer coroutine, whose Job is the scope itself,
    // not from a child coroutine.
    check(kotlin.coroutines.coroutineContext[Job] == this) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        // The close handler resumes this continuation; on cancellation the suspension throws
        // instead, and finally still runs block.
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        block()
    }
}

fun checkArgument(condition: Boolean) {
    if (!condition) {
        throw IllegalArgumentException()
    }
}

fun logDebug(tag: String?, message: String) {
    if (Log.isLoggable(tag, Log.DEBUG)) {
        Log.d(tag, message)
    }
}

fun logError(message: String) {
    if (Log.isLoggable("ServiceConnection", Log.ERROR)) {
        Log.e("ServiceConnection", message)
    }
}

fun logException(message: String?, exception: Exception?) {
    if (Log.isLoggable("ServiceConnection", Log.ERROR)) {
        Log.e("ServiceConnection", message, exception)
    }
}

/**
 * Walks from this view up through its parents and returns the first owner found in the tag; the
 * walk ends when a parent is not a View, giving null.
 */
fun View.findViewTreeLifecycleOwner(): LifecycleOwner? =
    generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner }
        .firstOrNull()

/**
 * Builds the 24×24 filled black path once and then serves it from the cache.
 */
fun FitnessCenterIcon(): ImageVector {
    fitnessCenterIconCache?.let { return it }
    return ImageVector.Builder(
        name = "Filled.FitnessCenter",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(20.57f, 14.86f)
            lineTo(22.0f, 13.43f)
            lineTo(20.57f, 12.0f)
            lineTo(17.0f, 15.57f)
            lineTo(8.43f, 7.0f)
            lineTo(12.0f, 3.43f)
            lineTo(10.57f, 2.0f)
            lineTo(9.14f, 3.43f)
            lineTo(7.71f, 2.0f)
            lineTo(5.57f, 4.14f)
            lineTo(4.14f, 2.71f)
            lineTo(2.71f, 4.14f)
            lineToRelative(1.43f, 1.43f)
            lineTo(2.0f, 7.71f)
            lineToRelative(1.43f, 1.43f)
            lineTo(2.0f, 10.57f)
            lineTo(3.43f, 12.0f)
            lineTo(7.0f, 8.43f)
            lineTo(15.57f, 17.0f)
            lineTo(12.0f, 20.57f)
            lineTo(13.43f, 22.0f)
            lineToRelative(1.43f, -1.43f)
            lineTo(16.29f, 22.0f)
            lineToRelative(2.14f, -2.14f)
            lineToRelative(1.43f, 1.43f)
            lineToRelative(1.43f, -1.43f)
            lineToRelative(-1.43f, -1.43f)
            lineTo(22.0f, 16.29f)
            close()
        }
    }.build().also { fitnessCenterIconCache = it }
}

/**
 * Chooses which character's bidi run decides the handle position. An uncrossed start handle or a
 * crossed end handle checks offset itself; otherwise the character before is checked, clamped to
 * 0. An uncrossed end handle at offset 5 checks character 4.
 */
fun getHorizontalPosition(
    textLayoutResult: TextLayoutResult,
    offset: Int,
    isStart: Boolean,
    areHandlesCrossed: Boolean
): Float {
    val offsetToCheck =
        if (isStart && !areHandlesCrossed || !isStart && areHandlesCrossed) offset else max(offset - 1, 0)
    // The primary direction is used when that character's run has the same direction as its
    // paragraph.
    val usePrimaryDirection =
        textLayoutResult.getBidiRunDirection(offsetToCheck) == textLayoutResult.getParagraphDirection(offset)
    return textLayoutResult.getHorizontalPosition(offset, usePrimaryDirection)
}

/**
 * The constant sets bit 32, the unit-type field read by isUnspecifiedTextUnit, so the result is
 * never unspecified.
 */
fun doubleToSp(value: Double): Long = packTextUnit(value.toFloat(), 4294967296L)

fun intToSp(value: Int): Long = packTextUnit(value.toFloat(), 4294967296L)

/**
 * Uses Trace.isEnabled unless the reflective Method is already cached; a missing method or class
 * moves on to reflection.
 */
fun isTraceEnabled(): Boolean {
    try {
        if (isTagEnabledMethod == null) {
            return Trace.isEnabled()
        }
    } catch (e: NoSuchMethodError) {
    } catch (e: NoClassDefFoundError) {
    }
    // Falls back to the hidden Trace.isTagEnabled(long) through reflection
    try {
        if (isTagEnabledMethod == null) {
            // The field is static, so the receiver is null.
            traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
            isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
        }
        return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
    } catch (e: Exception) {
        // An exception thrown inside isTagEnabled is rethrown unwrapped if it is a
        // RuntimeException, otherwise wrapped; other reflection failures are logged and give
        // false.
        if (e is InvocationTargetException) {
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            throw RuntimeException(cause)
        }
        Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
    }
    return false
}

/**
 * True only when all eight radius components equal the top-left x radius.
 */
fun RoundRect.hasUniformCornerRadii(): Boolean {
    val radius = topLeftCornerRadius
    return radius.x == radius.y &&
        radius.x == topRightCornerRadius.x && radius.x == topRightCornerRadius.y &&
        radius.x == bottomRightCornerRadius.x && radius.x == bottomRightCornerRadius.y &&
        radius.x == bottomLeftCornerRadius.x && radius.x == bottomLeftCornerRadius.y
}

// The unit type lives in bits 32..39 of a packed text unit; zero means unspecified
fun isUnspecifiedTextUnit(packedValue: Long): Boolean = (packedValue and 0xff00000000L) == 0L

/**
 * Masking keeps the float bits in the low 32 bits; without it a negative value such as -1f
 * (0xBF800000) would sign-extend and overwrite the unit type.
 */
fun packTextUnit(value: Float, unitType: Long): Long =
    unitType or (value.toBits().toLong() and 0xffffffffL)

/**
 * Each element of context is added onto base, replacing any base element with the same key; an
 * empty context returns base unchanged.
 */
fun plusContext(base: CoroutineContext, context: CoroutineContext): CoroutineContext =
    if (context != EmptyCoroutineContext) context.fold(base) { acc, element -> acc + element } else base

/**
 * Stores owner under the tag read by findViewTreeLifecycleOwner; null clears it.
 */
fun View.setViewTreeLifecycleOwner(owner: LifecycleOwner?) {
    setTag(R.id.view_tree_lifecycle_owner, owner)
}

/**
 * An absent property, or one blocked by SecurityException, returns defaultValue without checking
 * it against the range. A non-numeric value such as "abc", or one outside minValue..maxValue,
 * throws IllegalStateException.
 */
fun systemPropLong(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
    val value = try {
        System.getProperty(propertyName)
    } catch (e: SecurityException) {
        null
    } ?: return defaultValue
    val parsed = value.toLongOrNull()
        ?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$value'")
    if (minValue > parsed || parsed > maxValue) {
        throw IllegalStateException(
            "System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'"
        )
    }
    return parsed
}

/**
 * Subclasses supply reset, a membership test and a lookup; contains and get take keys of different
 * types.
 */
abstract class KeyedLookup {
    abstract fun reset()

    abstract fun contains(key: k1.c_2): Boolean

    abstract fun get(key: k1.i_2): Any?
}
