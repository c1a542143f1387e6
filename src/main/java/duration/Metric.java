/*
 * Describes one stored metric by source, name, optional label and aggregation type, and derives
 * its lookup key. The constructor rejects an aggregation type that AggregationType2 does not
 * accept. Example: if toName returns A, the name steps gives the key steps_A, and adding the label
 * x gives steps_x_A.
 */
package duration;

import aggregation.AggregationType2;

public final class Metric {
    public final  MetricSource type;
    public final  String name;
    public final int aggregationType;
    public final  String label;

    public Metric( MetricSource type,  String name, int aggregationType,  String label) {
        AggregationType2.checkValid(aggregationType, "aggregationType");
        this.type = type;
        this.name = name;
        this.aggregationType = aggregationType;
        this.label = label;
    }

    public final  String key() {
        String a = AggregationType2.toName(this.aggregationType);
        String it = this.name;
        String lb = this.label;
        return lb == null ? it + '_' + a : it + '_' + lb + '_' + a;
    }
}
