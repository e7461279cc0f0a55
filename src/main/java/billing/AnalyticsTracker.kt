package billing

/**
 * The analytics tracker that AssetSelection (DI kind 11) is given. No code in the tree reads a
 * member of it yet.
 */
class AnalyticsTracker
