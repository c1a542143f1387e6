package analytics;

/**
 * The analytics tracker that MainActivity holds. Nothing in the app reports an event through it yet, so it has
 * no members.
 */
public final class AnalyticsTracker {
}
