package period;

/**
 * Declares no members; any meaning comes from classes implementing it.
 */
public interface PeriodMarker {
}
