/*
 * Holds the metrics and time range of an aggregate query, with equals and hashCode built from the
 * same three properties so the two stay consistent.
 */
package app.request

class AggregateRequest(
    val metrics: Set<AggregateMetric<Any?>>,
    val timeRangeFilter: TimeRangeFilter,
) {
    /**
     * Always an empty set and never a constructor argument, so in equality only metrics and time
     * range can differ.
     */
    val dataOriginFilters: Set<DataOrigin> = emptySet()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AggregateRequest

        if (metrics != other.metrics) return false
        if (timeRangeFilter != other.timeRangeFilter) return false
        if (dataOriginFilters != other.dataOriginFilters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = metrics.hashCode()
        result = 31 * result + timeRangeFilter.hashCode()
        result = 31 * result + dataOriginFilters.hashCode()
        return result
    }
}
