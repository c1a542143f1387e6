/*
 * Gathers unrelated helpers for a Compose screen layer and its support code: card composables for
 * titled lists, records, icons and a pulsing streak; precondition checks that throw on a wrong
 * thread, an empty string or a null; binary searches over a sorted paragraph list; coroutine glue
 * for channels and suspend blocks; and a builder chain that turns a request object into protobuf
 * messages. The helpers are independent of one another and share no mutable state beyond the three
 * public icon fields. The three paragraph searches share one return rule: a matching index, or a
 * negative value that encodes where the key would fit.
 */
package app.compose.utils

import android.os.Looper
import android.text.TextUtils
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.health.platform.client.proto.j2_2
import androidx.health.platform.client.proto.t_2
import androidx.health.platform.client.proto.v1_2
import androidx.health.platform.client.proto.x1_2
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.screens2.RecordCardContent
import app.ui.screens2.StreakCardContent
import com.galmelio.fitness.ui.screens.ProfileViewModel
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.ceil
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import theme.StreakGlow
import theme.StreakHot
import theme.StreakIdle
import theme.StreakWarm
import java.util.ArrayList

/**
 * Each starts null and is a public mutable top-level var, so any code in the program can set or
 * read it.
 */
var firstCachedIcon: ImageVector? = null
var secondCachedIcon: ImageVector? = null
var thirdCachedIcon: ImageVector? = null

@Composable
fun TitledCardList(
    title: String,
    subtitle: String,
    caption: String,
    items: List<String>,
    modifier: Modifier = Modifier
) {
    // Rows appear as title, subtitle, one Text per item in list order, then the caption, so an
    // empty items list leaves only the three fixed lines.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp)
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(subtitle, style = MaterialTheme.typography.bodySmall)
            items.forEach { item -> Text(item) }
            Text(caption, style = MaterialTheme.typography.labelSmall)
        }
    }
}

@Composable
fun ProgressRow(title: String, weight: Float, reps: Int, timestamp: Long) {
    // The card fixes only the width; RecordCardContent receives all four arguments unchanged and
    // draws the content.
    Card(
        modifier = Modifier.width(150.dp),
        shape = RoundedCornerShape(14.dp)
    ) {
        RecordCardContent(
            exerciseName = title,
            weight = weight,
            reps = reps,
            timestamp = timestamp,
        )
    }
}

@Composable
fun IconLabel(icon: ImageVector, label: String, description: String, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.h())
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(bottom = 8.dp)) {
            // The tint reads the ambient content color inside the Card, so the icon follows
            // whatever color the card gives its content.
            Icon(imageVector = icon, contentDescription = description, tint = LocalContentColor.current)
            Text(label)
        }
    }
}

@Composable
fun StreakPulse(count: Int, modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition(label = "streak_pulse")
    // The alpha factor moves from 0.6 to 1 over 1200 ms, and RepeatMode.Reverse brings it back
    // down instead of jumping back to 0.6.
    val scale = transition.animateFloat(
        initialValue = 0.6f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200, easing = m.a0_2.a),
            repeatMode = RepeatMode.Reverse
        ),
        label = "pulse_alpha"
    )
    // With a positive count, the three colors fade together at 1, 0.8 and 0.6 times the pulse. At
    // scale 0.6 the alphas are 0.6, 0.48 and 0.36. A count of zero or less gets two fixed idle
    // colors.
    val colors =
        if (count > 0) listOf(
            StreakHot.copy(alpha = scale.value),
            StreakWarm.copy(alpha = scale.value * 0.8f),
            StreakGlow.copy(alpha = scale.value * 0.6f)
        )
        else listOf(StreakIdle, StreakIdle)
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp)
    ) {
        Row(modifier = Modifier.padding(vertical = 8.dp)) {
            StreakCardContent(streak = count, colors = colors)
        }
    }
}

fun isTextDirectionNotLtr(style: r1.b0): Boolean {
    // The function returns false only when style.c?.b exists and the value built from it has a
    // equal to 1. A null at either step gives true.
    val defaultLineBreak = style.c?.b?.let { r1.h_2(it.b) }
    return !(defaultLineBreak != null && defaultLineBreak.a == 1)
}

fun setsOverlap(set: Set<*>, set1: Set<*>): Boolean {
    // The loop runs over the smaller set and calls contains on the other, so the cost follows the
    // smaller size. With equal sizes, set1 is iterated. An empty set on either side gives false.
    val overlap = set.size < set1.size
    if (overlap) {
        val iterator = set.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            if (set1.contains(element)) {
                return true
            }
        }
        return false
    }
    val iterator2 = set1.iterator()
    while (iterator2.hasNext()) {
        val element2 = iterator2.next()
        if (set.contains(element2)) {
            return true
        }
    }
    return false
}

/**
 * ceil rounds up before the conversion, so 2.1f becomes 3.0f and -2.9f becomes -2.0f.
 */
fun ceilToInt(f: Float): Int = i3.j0_2.x(ceil(f))

fun checkLooperThread(handler: h6.e_2) {
    val current = Looper.myLooper()
    val expected = handler.looper
    // The two Loopers are compared by reference. On a thread with no Looper, myLooper() returns
    // null, which can't match, and the message then reports "null current looper".
    if (current != expected) {
        val name = expected.thread.name
        val name2: String
        if (current != null) {
            name2 = current.thread.name
        } else {
            name2 = "null current looper"
        }
        throw IllegalStateException("Must be called on $name thread, but got $name2.")
    }
}

fun checkStringNotEmpty(string: String?) {
    // TextUtils.isEmpty treats both null and a zero-length string as empty, so a string of only
    // spaces passes.
    if (TextUtils.isEmpty(string)) {
        throw IllegalArgumentException("Given String is empty or null")
    }
}

fun checkStringNotEmptyMsg(string: String, message: String?) {
    if (TextUtils.isEmpty(string)) {
        // A null message becomes the text "null" through Kotlin's nullable toString().
        throw IllegalArgumentException(message.toString())
    }
}

fun checkNotNull(reference: Any?) {
    if (reference == null) {
        throw NullPointerException("null reference")
    }
}

fun checkNotNullMessage(reference: Any?, message: String) {
    if (reference == null) {
        throw NullPointerException(message)
    }
}

suspend fun <T> collectAll(flowCollector: FlowCollector<T>, receiveChannel: ReceiveChannel<T>, consume: Boolean) {
    try {
        // hasNext suspends until an element arrives or the channel closes, and elements are
        // emitted one at a time in the order received.
        val iterator = receiveChannel.iterator()
        while (iterator.hasNext()) {
            flowCollector.emit(iterator.next())
        }
    } catch (th: Throwable) {
        // When consume is true, the channel goes to i3.e_2.o with the failure here, or with null
        // after a normal end. The error is rethrown whether or not consume is set.
        if (consume) {
            i3.e_2.o(receiveChannel, th)
        }
        throw th
    }
    if (consume) {
        i3.e_2.o(receiveChannel, null)
    }
}

fun intEquals(left : Int, right : Int): Boolean = left == right

// Binary search; returns -(insertion point + 1) when no paragraph contains the offset.
fun findParagraphAtOffset(offset: Int, paragraphInfoList: ArrayList<r1.l_2>): Int {
    var low: Int = 0;
    var high: Int = paragraphInfoList.lastIndex
    while (low <= high)   {
        val cmp: Int
        // ushr(1) halves the sum as an unsigned value, so a sum past Int.MAX_VALUE still yields
        // the correct midpoint.
        val mid = (low + high).ushr(1)
        val paragraph = paragraphInfoList[mid];
        // Each paragraph covers the half-open range [b, c). Example: with [0,5) and [5,9) and
        // offset 5, mid 0 has c=5<=5, so low becomes 1, and mid 1 matches and returns 1. Offset 9
        // ends with low 2 and returns -3. An empty list returns -1.
        if (paragraph.b > offset) cmp = 1 else if (paragraph.c <= offset) cmp = -1 else cmp = 0
        if (cmp < 0) {
            low = mid + 1
        } else if (cmp <= 0) {
            return mid
        } else {
            high = mid - 1
        }
    }
    return -(low + 1);
}

fun findParagraphAtLineOffset(offset: Int, paragraphInfoList: ArrayList<r1.l_2>): Int {
    var low: Int = 0;
    var high: Int = paragraphInfoList.lastIndex
    while (low <= high)   {
        val cmp: Int
        val mid = (low + high).ushr(1)
        val paragraph = paragraphInfoList[mid];
        // The logic matches findParagraphAtOffset but tests the range [d, e), with the same
        // negative result when no paragraph contains the offset.
        if (paragraph.d > offset) cmp = 1 else if (paragraph.e <= offset) cmp = -1 else cmp = 0
        if (cmp < 0) {
            low = mid + 1
        } else if (cmp <= 0) {
            return mid
        } else {
            high = mid - 1
        }
    }
    return -(low + 1);
}

fun findParagraphAtY(paragraphInfoList: ArrayList<r1.l_2>, y: Float): Int {
    var low: Int = 0;
    var high: Int = paragraphInfoList.lastIndex
    while (low <= high)   {
        val cmp: Int
        val mid = (low + high).ushr(1)
        val paragraph = paragraphInfoList[mid];
        // The float bounds [f, g) are half-open, so a y exactly equal to g belongs to the next
        // paragraph. A y above every paragraph returns -1.
        if (paragraph.f > y) cmp = 1 else if (paragraph.g <= y) cmp = -1 else cmp = 0
        if (cmp < 0) {
            low = mid + 1
        } else if (cmp <= 0) {
            return mid
        } else {
            high = mid - 1
        }
    }
    return -(low + 1);
}

fun throwIfNotEmpty(items: List<*>?) {
    // A null list fails at !! and an empty list returns normally. Otherwise the first element goes
    // to a0.a_2.C, and a NullPointerException follows if that call returns.
    val it = items!!.iterator()
    if (it.hasNext()) {
        a0.a_2.C(it.next())
        throw NullPointerException()
    }
}

fun unwrapResultValue(value: Any?): Any? {
    // A value of type m8.r_2 is replaced by the result of i3.b0.h on its field a. Anything else,
    // null included, is returned unchanged.
    val failure = value as? m8.r_2
    if (failure != null) {
        return i3.b0.h(failure.a)
    }
    return value
}

@Composable
fun rememberPullRefresh(
    refreshing: Boolean,
    onRefresh: () -> Unit,
): PullRefreshState {
    val refreshThreshold = PullRefreshDefaults.RefreshThreshold
    val refreshingOffset = PullRefreshDefaults.RefreshingOffset
    require(refreshThreshold > 0.dp) { "The refresh trigger must be greater than zero!" }

    val scope = rememberCoroutineScope()
    // The remembered state always invokes the latest onRefresh lambda without having to be
    // rebuilt.
    val onRefreshState = rememberUpdatedState(onRefresh)
    val refreshThresholdPx: Float
    val refreshingOffsetPx: Float
    // Both dp values are converted with the current density on every composition, and the
    // SideEffect below passes any change in density to the state.
    LocalDensity.current.run {
        refreshThresholdPx = refreshThreshold.toPx()
        refreshingOffsetPx = refreshingOffset.toPx()
    }

    // The state is keyed only on scope, so it survives recomposition, and new values reach it
    // through setters rather than by recreating it.
    val state = remember(scope) {
        PullRefreshState(scope, onRefreshState, refreshingOffsetPx, refreshThresholdPx)
    }

    // SideEffect runs after each successful composition and keeps refreshing, threshold and offset
    // in step with the current arguments.
    SideEffect {
        state.setRefreshing(refreshing)
        state.setThreshold(refreshThresholdPx)
        state.setRefreshingOffset(refreshingOffsetPx)
    }
    return state
}

fun runSupervised(coroutine: r8.t_2, receiver: r8.t_2, block: (Any?, Any?) -> Any?): Any? {
    val ret = try {
        // A thrown error becomes m8.r_2(false, e) instead of propagating. A COROUTINE_SUSPENDED
        // result returns at once. Otherwise coroutine.V takes the result: m8.b0.e means suspended,
        // an m8.r_2 rethrows its a, and any other state is unwrapped by m8.b0.r.
        block(receiver, coroutine)
    } catch (e: Throwable) {
        m8.r_2(false, e)
    }
    if (ret === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.V(ret)
    if (state === m8.b0.e) return COROUTINE_SUSPENDED
    if (state is m8.r_2) throw state.a
    return m8.b0.r(state)
}

fun k3.a_2.toProto(): v1_2 {
    val builder = v1_2.t()
    val timeRange = b
    // Each of the four bounds of b is set only when it is non-null. Instants are stored as epoch
    // milliseconds and the other two as their toString text. Each setter call is preceded by c()
    // on the builder whose m it changes.
    val timeBuilder = j2_2.u()
    val from = timeRange.a
    if (from != null) {
        val fromMillis = from.toEpochMilli()
        timeBuilder.c()
        j2_2.q(timeBuilder.m as j2_2, fromMillis)
    }
    val to = timeRange.b
    if (to != null) {
        val toMillis = to.toEpochMilli()
        timeBuilder.c()
        j2_2.r(timeBuilder.m as j2_2, toMillis)
    }
    val fromLocal = timeRange.c
    if (fromLocal != null) {
        val fromLocalText = fromLocal.toString()
        timeBuilder.c()
        j2_2.s(timeBuilder.m as j2_2, fromLocalText)
    }
    val toLocal = timeRange.d
    if (toLocal != null) {
        val toLocalText = toLocal.toString()
        timeBuilder.c()
        j2_2.t(timeBuilder.m as j2_2, toLocalText)
    }
    val timeSpec = timeBuilder.a() as j2_2
    builder.c()
    v1_2.q(builder.m as v1_2, timeSpec)

    // Each entry of c becomes one t_2 message carrying its a, kept in list order.
    val origins = c.map { origin ->
        val originBuilder = t_2.s()
        val packageName = origin.a
        originBuilder.c()
        t_2.q(originBuilder.m as t_2, packageName)
        originBuilder.a() as t_2
    }
    builder.c()
    v1_2.s(builder.m as v1_2, origins)

    // Each entry of a becomes one x1_2 with b, the value a0.a_2.a derives from c, and d only when
    // d is not null.
    val metricProtos = a.map { metric ->
        val metricBuilder = x1_2.t()
        metricBuilder.c()
        x1_2.s(metricBuilder.m as x1_2, metric.b)
        val aggregationType = a0.a_2.a(metric.c)
        metricBuilder.c()
        x1_2.q(metricBuilder.m as x1_2, aggregationType)
        val label = metric.d
        if (label != null) {
            metricBuilder.c()
            x1_2.r(metricBuilder.m as x1_2, label)
        }
        metricBuilder.a() as x1_2
    }
    builder.c()
    v1_2.r(builder.m as v1_2, metricProtos)
    return builder.a() as v1_2
}

fun keyboardTypeName(i: Int): String {
    // The codes 1 through 9 map in order to the names below, so 6 returns "Email". Any other
    // value, including 0 and negatives, falls through to "Invalid".
    val isText = intEquals(i, 1);
    if (isText) {
        return "Text";
    }
    val isAscii = intEquals(i, 2);
    if (isAscii) {
        return "Ascii";
    }
    val isNumber = intEquals(i, 3);
    if (isNumber) {
        return "Number";
    }
    val isPhone = intEquals(i, 4);
    if (isPhone) {
        return "Phone";
    }
    val isUri = intEquals(i, 5);
    if (isUri) {
        return "Uri";
    }
    val isEmail = intEquals(i, 6);
    if (isEmail) {
        return "Email";
    }
    val isPassword = intEquals(i, 7);
    if (isPassword) {
        return "Password";
    }
    val isNumberPassword = intEquals(i, 8);
    if (isNumberPassword) {
        return "NumberPassword";
    }
    val isDecimal = intEquals(i, 9);
    return if (isDecimal) "Decimal" else "Invalid";
}
