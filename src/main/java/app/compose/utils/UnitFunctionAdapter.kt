/*
 * Turns an integer variant into a one-argument function that converts a number into a health-unit
 * value. The variant sets the owner class, name and signature passed to FunctionReferenceImpl, and
 * it also picks the branch in invoke. Within 0..29 the two sets of ranges agree.
 */
package app.compose.utils

import kotlin.jvm.internal.FunctionReferenceImpl

class UnitFunctionAdapter(@JvmField val variant: Int, boundReceiver: Any?) :
    FunctionReferenceImpl(1, boundReceiver, ownerOf(variant), nameOf(variant), signatureOf(variant), 0),
    Function1<Any?, Any?> {

    // The casts fail fast when the bound receiver is missing or of the wrong type.
    fun kilocalories(d: Double): m3.g_2 {
        receiver as m3.a_2
        return m3.a_2.a(d)
    }

    fun meters(d: Double): m3.o_2 {
        receiver as m3.h_2
        return m3.h_2.a(d)
    }

    fun grams(d: Double): m3.x_2 {
        receiver as m3.p_2
        return m3.p_2.a(d)
    }

    override fun invoke(p1: Any?): Any? {
        // The argument must be a Number, so Int 5 becomes 5.0; other values make the cast throw.
        val doubleValue = (p1 as Number).toDouble()
        return when (variant) {
            in 0..1, in 16..17 -> kilocalories(doubleValue)
            in 2..6 -> meters(doubleValue)
            // Liters are built directly with the LITERS unit rather than through a helper.
            7 -> {
                receiver as m3.d0_2
                m3.i0_2(doubleValue, m3.h0_2.LITERS)
            }
            else -> grams(doubleValue)
        }
    }

    companion object {
        /**
         * For example, variant 16 falls to the else branch and gives m3.a_2, which matches the
         * kilocalories branch in invoke.
         */
        private fun ownerOf(variant: Int): Class<*> =
            when (variant) {
                in 2..6 -> m3.h_2::class.java
                7 -> m3.d0_2::class.java
                in 8..15, in 18..29 -> m3.p_2::class.java
                else -> m3.a_2::class.java
            }

        private fun nameOf(variant: Int): String =
            when (variant) {
                in 2..6 -> "meters"
                7 -> "liters"
                in 8..15, in 18..29 -> "grams"
                else -> "kilocalories"
            }

        /**
         * Each string is a JVM method descriptor: a name, then one double parameter (D), then the
         * returned units class.
         */
        private fun signatureOf(variant: Int): String =
            when (variant) {
                in 2..6 -> "meters(D)Landroidx/health/connect/client/units/Length;"
                7 -> "liters(D)Landroidx/health/connect/client/units/Volume;"
                in 8..15, in 18..29 -> "grams(D)Landroidx/health/connect/client/units/Mass;"
                else -> "kilocalories(D)Landroidx/health/connect/client/units/Energy;"
            }
    }
}
