/*
 * Provides a node tied to an owning job o, with a() detaching it from that job. The job's state is
 * either this node alone, which is replaced by b0.j, or a holder with a list, from which the node
 * unlinks itself. Both paths retry compare-and-set while the value they read is unchanged.
 */
package m8

abstract class g1_2 : r8.k_2(), l0_2, y0_2, d8.c_2<Throwable?, Unit> {

    /**
     * Must be set before a(), getParent() or toString() run, since j() throws while it is null.
     */
    @JvmField
    var o: l1_2? = null

    // Detaches this node: clears the job's state if it is this node, otherwise unlinks it from the job's list
    final override fun a() {
        val job = j()
        while (true) {
            val state = job.M()
            if (state !is g1_2) {
                if (state is y0_2 && state.d() != null) {
                    while (true) {
                        val next = g()
                        // An r_2 successor means removal is already under way.
                        if (next is r8.r_2) {
                            next.a
                            return
                        }
                        if (next === this) {
                            return
                        }
                        val nextNode = next as r8.k_2
                        val removedUpdater = r8.k_2.n
                        // Each successor caches one r_2 marker, so repeated attempts reuse it.
                        var removed = removedUpdater.get(nextNode) as r8.r_2?
                        if (removed == null) {
                            removed = r8.r_2(nextNode)
                            removedUpdater.lazySet(nextNode, removed)
                        }
                        do {
                            val nextUpdater = r8.k_2.l
                            // Marks this node removed by swapping its link from the successor to
                            // the marker. If that link has changed, the successor is read again.
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                nextNode.e()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                }
                return
            }
            // Another node is the state, so this one is not installed.
            if (state !== this) {
                return
            }
            val emptyState = b0.j
            do {
                val stateUpdater = l1_2.l
                if (stateUpdater.compareAndSet(job, state, emptyState)) {
                    return
                }
            } while (stateUpdater.get(job) === state)
        }
    }

    final override fun b(): Boolean = true

    /**
     * Because of this, the list branch above never treats a lone node as a holder.
     */
    final override fun d(): p1_2? = null

    open fun getParent(): c1_2 = j()

    // Returns the owning job, failing if it has not been set yet
    fun j(): l1_2 {
        val job = this.o
        if (job == null) {
            i3.g0_2.E("job")
            throw NullPointerException()
        }
        return job
    }

    abstract fun k(cause: Throwable?)

    final override fun toString(): String {
        // Calls j(), so it throws if o is unset.
        return javaClass.simpleName + "@" + b0.k(this) + "[job@" + b0.k(j()) + "]"
    }
}
