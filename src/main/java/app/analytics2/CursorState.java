package app.analytics2;

/**
 * index and timestamp can change after construction, but navigationState stays fixed.
 */
public final class CursorState {
  public int index;

  public final ClipAnalyticsTracker navigationState;

  public long timestamp;

  public CursorState(ClipAnalyticsTracker navigationState, int index, long timestamp) {
    this.navigationState = navigationState;
    this.index = index;
    this.timestamp = timestamp;
  }
}
