package duration

import java.time.Duration
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

/** Adapts [Duration.ofMillis] to a [DurationFactory]. */
object MillisToDuration : DurationFactory, FunctionAdapter {
    /**
     * The delegate names Duration.ofMillis, which takes a long, so equals and hashCode both
     * compare this reference.
     */
    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(1, Duration::class.java, "ofMillis", "ofMillis(J)Ljava/time/Duration;", 0)

    // Two adapters are equal when they wrap the same function reference.
    override fun equals(other: Any?): Boolean =
        if (other is DurationFactory && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate()
        else false

    /**
     * Hashes the same delegate that equals compares, so equal adapters hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    /**
     * Any Number is truncated to whole milliseconds, e.g. 1500.9 gives 1.5 seconds; null or a
     * non-Number throws.
     */
    override fun invoke(millis: Any?): Any =
        Duration.ofMillis((millis as Number).toLong())
}
