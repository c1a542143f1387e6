/*
 * Holds recorded metric values in two maps keyed by Metric.key: one for long values, one for
 * double values. getValue picks the map from the metric's source type and returns null when
 * nothing is stored under the key. Otherwise it passes the raw number through the source's invoke.
 * A source that is neither kind raises an exception.
 */
package duration;

import androidx.datastore.preferences.protobuf.j1_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.Map;

public final class MetricStore {
    public final  Map longValues;
    public final  Map doubleValues;

    public MetricStore( Map longValues,  Map doubleValues,  HashSet keyIndex) {
        this.longValues = longValues;
        this.doubleValues = doubleValues;
    }

    public final  Object getValue( Metric metric) {
        Intrinsics.checkNotNullParameter(metric, "metric");
        MetricSource listBuilder = metric.type;
        if (listBuilder instanceof DurationFactory) {
            Long l = (Long) this.longValues.get(metric.key());
            if (l == null) {
                return null;
            }
            return listBuilder.invoke(l);
        } else if (listBuilder instanceof DoubleFunction) {
            Double d = (Double) this.doubleValues.get(metric.key());
            if (d == null) {
                return null;
            }
            return listBuilder.invoke(d);
        } else {
            throw new j1_2(0);
        }
    }
}
