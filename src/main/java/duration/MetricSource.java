/*
 * Converter type for a metric's value; MetricStore chooses the lookup map according to which
 * subtype is implemented.
 */
package duration;

import function.ListBuilder;

public interface MetricSource extends ListBuilder {
}
