/*
 * Exposes Duration.ofMillis as a DurationFactory singleton whose equality and hash come from a
 * function reference to that method, so it equals any adapter that wraps the same reference.
 */
package duration

import java.time.Duration
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

object MillisToDurationRef : DurationFactory, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(1, Duration::class.java, "ofMillis", "ofMillis(J)Ljava/time/Duration;", 0)

    // Two adapters are equal when they wrap the same function reference.
    override fun equals(other: Any?): Boolean =
        if (other is DurationFactory && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate()
        else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    /**
     * The Number is narrowed to long first, so 1500.9 becomes 1500 milliseconds, a Duration of 1.5
     * seconds.
     */
    override fun invoke(millis: Any?): Any =
        Duration.ofMillis((millis as Number).toLong())
}
