/*
 * Keeps m and n for b0.s and calls back into it with itself when resumed.
 */
package m8

class a2_2(
    completion: v7.e_2<Any?>?,
) : x7.c_2(completion) {
    @JvmField
    var l: kotlin.jvm.internal.w_2? = null

    @JvmField
    var m: Any? = null

    @JvmField
    var n: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.m = result
        // Sets the top bit while keeping the lower bits of n.
        this.n = this.n or Int.MIN_VALUE
        return b0.s(0L, null, this)
    }
}
