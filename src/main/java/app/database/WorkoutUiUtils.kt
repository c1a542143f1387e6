/*
 * Top-level helpers for Android and Compose code, mostly stateless and called on their own. Some
 * feed one another: the tint loader checks the raw XML with the namespace-attribute test before
 * reading the typed array, and the gesture loop waits on the all-pointers-up helper between
 * rounds. The edit icon is built once and then served from the top-level editIcon field. The
 * remaining helpers cover small math, search and text checks, parcel and input-editor extras,
 * theme-aware attribute and color lookup, and density creation.
 */
package app.database

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.Resources.Theme
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.util.Xml
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.core.content.res.ComplexColorCompat
import androidx.core.content.res.TypedArrayUtils
import androidx.hilt.navigation.compose.hiltViewModel

import com.galmelio.fitness.ui.screens.ActiveWorkoutViewModel

import components.CelebrationEffect
import components.ShareCard
import share.ShareCardData
import theme.ActiveAccentColor
import theme.ActiveColor
import theme.CompleteColor

import java.util.Collections

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.isActive

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

fun firstEntryAsMap(map: Map<*, *>): Map<out Any?, Any?> {
    // Takes whatever entry the map's iterator yields first; an empty map makes next() throw
    // NoSuchElementException. The result is an immutable one-entry map.
    val entry = map.entries.iterator().next()
    return Collections.singletonMap<Any?, Any?>(entry.key, entry.value)
}

fun writeNullableParcelable(
    parcel: Parcel,
    parcelable: Parcelable?,
) {
    // Writes a 1 or 0 presence marker first, so the reader must read that int before deciding
    // whether a parcelable follows.
    if (parcelable != null) {
        parcel.writeInt(1)
        parcelable.writeToParcel(parcel, 0)
    } else {
        parcel.writeInt(0)
    }
}

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.selectable(
    selected: Boolean,
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    enabled: Boolean,
    role: Role?,
    onClick: () -> Unit,
): Modifier =
    inspectable(inspectorInfo = NoInspectorInfo) {
        // Combines the click handling with a selected semantics flag, so accessibility services
        // can see the selection state.
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            role = role,
            onClick = onClick,
        ).semantics { this.selected = selected }
    }

fun setSurroundingText(
    info: EditorInfo,
    text: CharSequence?,
    selectionStart: Int,
    selectionEnd: Int,
) {
    // Creates the extras bundle on demand so the puts below always have a target.
    if (info.extras == null) {
        info.extras = Bundle()
    }
    // Copies the text into a SpannableStringBuilder rather than storing the caller's instance;
    // null text is stored as a null entry under the key.
    val additionalText = if (text != null) SpannableStringBuilder(text) else null
    info.extras.putCharSequence(
        "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
        additionalText,
    )
    info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionStart)
    info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
}

var cachedFlag: Boolean? = null
fun isSpaceLike(c: Char): Boolean {
    // Character.isSpaceChar adds Unicode space separators such as the no-break space, which
    // isWhitespace alone rejects.
    return Character.isWhitespace(c) || Character.isSpaceChar(c)
}

var appContext: Context? = null

var editIcon: ImageVector? = null
fun getDrawableOrThrow(
    context: Context,
    @DrawableRes resId: Int,
): Drawable {
    val drawable = AppCompatResources.getDrawable(context, resId)
    // A null drawable becomes an IllegalStateException that names the resource id.
    checkNotNull(drawable) { "Invalid resource ID: $resId" }
    return drawable
}

fun singletonMapOf(pair: Pair<*, *>): Map<out Any?, Any?> {
    return Collections.singletonMap<Any?, Any?>(
        pair.first,
        pair.second,
    )
}

fun appendPlaceholders(
    builder: StringBuilder,
    numFields: Int,
) {
    // Appends one "?" per field, with commas only between them. For example, 3 gives "?,?,?", and
    // 0 or a negative count appends nothing.
    for (i in 0..<numFields) {
        builder.append("?")
        if (i < numFields - 1) {
            builder.append(",")
        }
    }
}

fun loadComplexColor(
    a: TypedArray,
    parser: XmlPullParser,
    theme: Theme?,
    name: String,
    index: Int,
): ComplexColorCompat {
    // Passes 0 as the default color, used when the named attribute is absent.
    return TypedArrayUtils.getNamedComplexColor(a, parser, theme, name, index, 0)
}

/** Suspends until no pointer of the current gesture is pressed any more. */
suspend fun AwaitPointerEventScope.awaitAllPointersUp() {
    // Checks the event already in hand first, so it returns at once if nothing is pressed.
    // Otherwise it reads Final-pass events until a single event shows no pressed pointer.
    if (currentEvent.changes.any { it.pressed }) {
        do {
            val event = awaitPointerEvent(PointerEventPass.Final)
        } while (event.changes.any { it.pressed })
    }
}

suspend fun PointerInputScope.awaitEachGesture(block: suspend AwaitPointerEventScope.() -> Unit) {
    // Captures the caller's context before entering the pointer scope, so the loop stops when the
    // calling coroutine is cancelled.
    val currentContext = coroutineContext
    awaitPointerEventScope {
        while (currentContext.isActive) {
            block()
            // Waiting for every pointer to lift means the next run of block starts on a fresh
            // gesture, not on leftover events of this one.
            awaitAllPointersUp()
        }
    }
}

fun binarySearch(
    element: Int,
    a: IntArray,
): Int {
    var low = 0
    // The array must be sorted ascending. With duplicates, any one of the matching indices may be
    // returned.
    var high = a.size - 1
    while (low <= high) {
        // An unsigned shift keeps the midpoint right even if low + high overflows Int.
        val mid = (low + high) ushr 1
        val midVal = a[mid]
        if (element > midVal) {
            low = mid + 1
        } else if (element < midVal) {
            high = mid - 1
        } else {
            return mid // key found
        }
    }
    // Encodes the insertion point. For a = [1,3,5] and element 4: mid 1 (value 3) sets low = 2,
    // mid 2 (value 5) sets high = 1, the loop exits, and it returns -(2+1) = -3.
    return -(low + 1) // key not found.
}

fun obtainAttributes(
    res: Resources,
    theme: Theme?,
    set: AttributeSet?,
    attrs: IntArray,
): TypedArray {
    // Without a theme, attributes come straight from Resources, so theme attribute references stay
    // unresolved. With a theme, no default style attribute or style resource is applied.
    return if (theme == null) res.obtainAttributes(set, attrs) else theme.obtainStyledAttributes(
        set,
        attrs,
        0,
        0,
    )
}

fun loadColorStateList(
    a: TypedArray,
    parser: XmlPullParser,
    theme: Theme?,
): ColorStateList? {
    // Acts only when the raw XML carries android:tint. Index 1 of the typed array is assumed to
    // hold that tint value.
    if (hasAttribute(parser, "tint")) {
        val value = TypedValue()
        a.getValue(1, value)
        if (value.type == TypedValue.TYPE_ATTRIBUTE) {
            // This throw comes before the try, so an unresolved theme reference reaches the caller
            // instead of being logged.
            throw UnsupportedOperationException("Failed to resolve attribute at index 1: $value")
        }
        // A literal color of any color-int type becomes a single-color list.
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return ColorStateList.valueOf(value.data)
        }
        val res = a.resources
        // Any other value is taken as the id of an XML color state list resource.
        val resourceId: Int = a.getResourceId(1, 0)
        var parser: XmlResourceParser? = null
        try {
            parser = res.getXml(resourceId)
            val attrs = Xml.asAttributeSet(parser)
            var type: Int
            // Skips the prolog and whitespace events until the root element, or the end of the
            // document.
            while ((parser.next().also { type = it }) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                // Skip to the first start tag
            }
            if (type != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }
            return ColorStateListInflaterCompat.createFromXmlInner(res, parser, attrs, theme)
        } catch (e: Exception) {
            // Any failure while loading or inflating is logged, and the method falls through to
            // return null. The finally block still closes the parser.
            Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
        } finally {
            parser?.close()
        }
    }
    return null
}

fun requiresRequestBody(method: String): Boolean {
    // The comparison is case-sensitive, so only uppercase "GET" and "HEAD" return false.
    return method != "GET" && method != "HEAD"
}

var secondaryIcon: ImageVector? = null
fun countTrailingZeros(i: Long): Int {
    var i = i
    var y: Int
    // Narrows by halves, as in these steps: if the low 32 bits are zero, count them and shift them
    // out, then do the same for 16, 8 and 4 bits, then test the last four bits one by one. For
    // example, 256 adds 8 at the 8-bit step, leaving 1, whose bit 0 is set, so the result is 8.
    if (i and 0xFFFFFFFFL == 0L) {
        y = 32
        i = i ushr 32
    } else {
        y = 0
    }
    if (i and 0xFFFFL == 0L) {
        y += 16
        i = i ushr 16
    }
    if (i and 0xFFL == 0L) {
        y += 8
        i = i ushr 8
    }
    if (i and 0xFL == 0L) {
        y += 4
        i = i ushr 4
    }
    if (i and 0x1L != 0L) {
        return y
    }
    if (i and 0x2L != 0L) {
        return y + 1
    }
    if (i and 0x4L != 0L) {
        return y + 2
    }
    if (i and 0x8L != 0L) {
        return y + 3
    }
    // Reached only for 0: every step shifts, the running count reaches 60 with no bit set, and -1
    // is returned instead of 64.
    return -1
}

fun checkRadix(radix: Int) {
    // A radix outside 2..36 throws IllegalArgumentException.
    require(radix in 2..36) {
        "radix $radix was not in valid range ${IntRange(2, 36)}"
    }
}

fun charsEqual(
    first: Char,
    second: Char,
    ignoreCase: Boolean,
): Boolean {
    if (first == second) {
        return true
    }
    if (!ignoreCase) {
        return false
    }
    // Compares the uppercase forms, then the lowercase of those uppercase forms, which catches
    // characters whose uppercase mappings differ but whose lowercase forms agree.
    val upperFirst = Character.toUpperCase(first)
    val upperSecond = Character.toUpperCase(second)
    return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
}

fun expandCapacity(oldCapacity: Int): Int {
    // Returns a size whose 0.75 share still holds oldCapacity. Values below 3 grow by one (2 gives
    // 3), 3 gives 3/0.75+1 = 5, and 12 gives 17. From 2^30 up the result is Int.MAX_VALUE, and
    // negative input is returned unchanged.
    return if (oldCapacity >= 0) {
        if (oldCapacity < 3) {
            oldCapacity + 1
        } else if (oldCapacity < 1073741824) {
            (oldCapacity.toFloat() / 0.75f + 1f).toInt()
        } else {
            Int.MAX_VALUE
        }
    } else {
        oldCapacity
    }
}

fun filledEditIcon(): ImageVector {
    // Returns the cached vector after the first call, so the path is built only once.
    editIcon?.let { return it }
    val builder =
        ImageVector.Builder(
            name = "Filled.Edit",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        )
    val path =
        PathBuilder().apply {
            // Two closed subpaths on a 24 by 24 viewport are filled solid black below.
            moveTo(3.0f, 17.25f)
            verticalLineTo(21.0f)
            horizontalLineToRelative(3.75f)
            lineTo(17.81f, 9.94f)
            lineToRelative(-3.75f, -3.75f)
            lineTo(3.0f, 17.25f)
            close()
            moveTo(20.71f, 7.04f)
            curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
            lineToRelative(-2.34f, -2.34f)
            curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
            lineToRelative(-1.83f, 1.83f)
            lineToRelative(3.75f, 3.75f)
            lineToRelative(1.83f, -1.83f)
            close()
        }
    builder.addPath(pathData = path.nodes, fill = SolidColor(Color.Black))
    val icon = builder.build()
    editIcon = icon
    return icon
}

fun hasAttribute(
    parser: XmlPullParser,
    name: String?,
): Boolean {
    // Tests for the attribute's presence in the raw XML under the Android namespace, without
    // resolving its value.
    return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null
}

/**
 * Looks up the frame clock by its context key and throws IllegalStateException when the context
 * has none.
 */
fun getMonotonicClock(context: CoroutineContext): MonotonicFrameClock =
    context[MonotonicFrameClock.Key]
        ?: throw IllegalStateException(
            "A MonotonicFrameClock is not available in this CoroutineContext. " +
                "Callers should supply an appropriate MonotonicFrameClock using withContext.",
        )

fun createDensity(context: Context): Density {
    // Reads display density and font scale once, at call time. A later configuration change is not
    // reflected in the returned Density.
    val density = context.resources.displayMetrics.density
    val fontScale = context.resources.configuration.fontScale
    return Density(density, fontScale)
}
