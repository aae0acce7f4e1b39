package events;

/**
 * Signals that the news list should reload from its first page.
 */
public class InfoEvent {
}
