/*
 * Collects static helpers for several jobs: copying arrays into new ones with one or two slots
 * added or removed, wrapping sockets and streams in i9 sink and source objects, mapping primitive
 * classes to their boxed forms, building a pause icon once and caching it, and running lookups
 * between paired composer calls. The only shared state is the two cache fields, and pauseIconCache
 * is written solely by getFilledPauseIcon. The helpers need no set order of calls.
 */
package app.compose.utils

import android.content.Context
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

object CommonUtils {
    @JvmField
    var iconCache: a1.f_2? = null

    /**
     * getFilledPauseIcon fills this on its first call and returns it afterwards, so setting it to
     * null makes the next call rebuild the icon.
     */
    @JvmField
    var pauseIconCache: a1.f_2? = null

    /**
     * Builds f4.d0_2 for the context and registers three androidx.navigation.compose objects on
     * its v before returning it.
     */
    @JvmStatic
    fun createNavigator(context: Context): f4.d0_2 =
        f4.d0_2(context).apply {
            v.a(androidx.navigation.compose.g_2(v))
            v.a(androidx.navigation.compose.i_2())
            v.a(androidx.navigation.compose.n_2())
        }

    /**
     * Returns a new array two longer with the pair placed at pos; for example [a,b,c] at pos 1
     * gives [a,x,y,b,c], and pos equal to data.size appends. A pos outside 0..data.size makes
     * arraycopy throw.
     */
    @JvmStatic
    fun insertTwo(data: Array<Any?>, pos: Int, first: Any?, second: Any?): Array<Any?> {
        val newData = arrayOfNulls<Any?>(data.size + 2)
        System.arraycopy(data, 0, newData, 0, pos)
        System.arraycopy(data, pos, newData, pos + 2, data.size - pos)
        newData[pos] = first
        newData[pos + 1] = second
        return newData
    }

    @JvmStatic
    fun removeTwo(pos: Int, data: Array<Any?>): Array<Any?> {
        val newData = arrayOfNulls<Any?>(data.size - 2)
        System.arraycopy(data, 0, newData, 0, pos)
        System.arraycopy(data, pos + 2, newData, pos, data.size - pos - 2)
        return newData
    }

    @JvmStatic
    fun removeOne(pos: Int, data: Array<Any?>): Array<Any?> {
        val newData = arrayOfNulls<Any?>(data.size - 1)
        System.arraycopy(data, 0, newData, 0, pos)
        System.arraycopy(data, pos + 1, newData, pos, data.size - pos - 1)
        return newData
    }

    @JvmStatic
    fun bufferSink(sink: i9.f0_2): i9.a0_2 =
        i9.a0_2(sink)

    @JvmStatic
    fun bufferSource(source: i9.h0_2): i9.b0 =
        i9.b0(source)

    @JvmStatic
    fun composedModifier(m: r0.p_2, infoFn: Function1<*, *>, composed: Function3<*, *, *, *>): r0.p_2 =
        m.k(r0.j_2(infoFn, composed))

    @JvmStatic
    fun joinToString(items: List<*>, delimiter: String): String =
        items.joinToString(separator = delimiter)

    /**
     * A primitive Class is named by its keyword, so Int::class maps to java.lang.Integer, while
     * classes that are not primitive come back unchanged. The cast throws if kClass is not
     * class-based.
     */
    @JvmStatic
    fun toBoxedClass(kClass: KClass<*>): Class<*> {
        val jClass = (kClass as ClassBasedDeclarationContainer).jClass
        return if (!jClass.isPrimitive) {
            jClass
        } else {
            val name = jClass.name
            when (name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> java.lang.Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> jClass
            }
        }
    }

    @JvmStatic
    fun getFilledPauseIcon(): a1.f_2 =
        pauseIconCache ?: run {
            // The builder uses a 24 by 24 size and viewport, and the path coordinates below fall
            // inside that box.
            val builder = a1.e_2("Filled.Pause", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
            a1.l0_2.a
            val fillColor = w0.n0_2(w0.r_2.b)
            // Two bars of the pause glyph.
            val path = g0.w1_2(0)
            path.i(6.0f, 19.0f)
            path.f(4.0f)
            path.g(10.0f, 5.0f)
            path.g(6.0f, 5.0f)
            path.n(14.0f)
            path.b()
            path.i(14.0f, 5.0f)
            path.n(14.0f)
            path.f(4.0f)
            path.g(18.0f, 5.0f)
            path.f(-4.0f)
            path.b()
            a1.e_2.a(builder, path.a, fillColor)

            // The built icon is stored, so later calls skip the path work.
            builder.b().also { pauseIconCache = it }
        }

    /**
     * Each h0 call is matched by a u(false) after the lookup, so any new key added above needs its
     * own matching call. A composer that is not a g0.z_2 makes the cast throw.
     */
    @JvmStatic
    fun CachedWindowInsets(composer: g0.k_2): q.c_2 {
        val composerImpl = composer as g0.z_2
        composerImpl.h0(1816710665)
        composerImpl.h0(-282936756)
        q.k1_2.u
        val windowInsetsHolder = androidx.compose.foundation.layout.b_2.d(composerImpl)
        composerImpl.u(false)
        composerImpl.u(false)
        return windowInsetsHolder.g
    }

    /**
     * Checks f, then d, then c, and stops at the first one that is not null.
     */
    @JvmStatic
    fun HasPayload(payload: r1.w_2): Boolean =
        payload.f != null || payload.d != null || payload.c != null

    /**
     * The result is always in 0..31: for value 100 and bits 1, the shift gives 50 and the mask
     * leaves 18.
     */
    @JvmStatic
    fun ShiftAndMaskBits(value: Int, bits: Int): Int =
        (value shr bits) and 0x1F

    @JvmStatic
    fun isGetsocketNameError(error: AssertionError): Boolean {
        // Initializes the shared logger holder.
        i9.w_2.a
        // An error with no cause is rejected before its message is read.
        if (error.cause == null) {
            return false
        }
        val message = error.message
        return message != null && message.contains("getsockname failed")
    }

    /**
     * Only the seven Unicode punctuation categories count, so '-' and '!' are true, while '$' and
     * '+' are symbols and give false.
     */
    @JvmStatic
    fun isPunctuation(codePoint: Int): Boolean =
        when (Character.getType(codePoint)) {
            Character.CONNECTOR_PUNCTUATION.toInt(),
            Character.DASH_PUNCTUATION.toInt(),
            Character.START_PUNCTUATION.toInt(),
            Character.END_PUNCTUATION.toInt(),
            Character.INITIAL_QUOTE_PUNCTUATION.toInt(),
            Character.FINAL_QUOTE_PUNCTUATION.toInt(),
            Character.OTHER_PUNCTUATION.toInt() -> true
            else -> false
        }

    /**
     * NONE mode takes no lock: init runs on the first read of value, so the lazy must only be read
     * from one thread.
     */
    @JvmStatic
    fun <T> createLazy(init: () -> T): Lazy<T> =
        lazy(LazyThreadSafetyMode.NONE, init)

    @JvmStatic
    fun materialize(composer: g0.k_2, modifier: r0.p_2): r0.p_2 {
        // When this check holds, the modifier comes back as is and the composer is never touched.
        if (modifier.i(r0.k_2.l)) {
            return modifier
        }
        val composerImpl = composer as g0.z_2
        composerImpl.h0(1219399079)
        val result = modifier.a(r0.m_2.c, q.n1_2(6, composer)) as r0.p_2
        composerImpl.u(false)
        return result
    }

    /**
     * The same i9.g0_2 built from the socket goes into both the inner and the outer wrapper.
     * getOutputStream throws IOException when the socket is closed or not connected.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun openSink(socket: Socket): i9.c_2 {
        i9.w_2.a
        val timeout = i9.g0_2(socket)
        val outputStream = socket.getOutputStream()
        val rawSink = i9.c_2(outputStream, timeout)
        return i9.c_2(timeout, rawSink)
    }

    /**
     * Unlike openSource, this uses a fresh i9.j0_2 instead of one bound to a socket.
     */
    @JvmStatic
    fun sourceFromStream(input: InputStream): i9.d_2 {
        i9.w_2.a
        return i9.d_2(input, i9.j0_2())
    }

    @JvmStatic
    @Throws(IOException::class)
    fun openSource(socket: Socket): i9.d_2 {
        i9.w_2.a
        val timeout = i9.g0_2(socket)
        val inputStream = socket.getInputStream()
        val rawSource = i9.d_2(inputStream, timeout)
        return i9.d_2(timeout, rawSource)
    }

}
