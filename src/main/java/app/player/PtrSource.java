package app.player;

import state.ClipStateFlow;

/**
 * Implementers supply a ClipStateFlow level plus a refresh-allowed flag.
 */
public interface PtrSource {
   ClipStateFlow getPtrLevel();

   boolean canBeRefreshed();
}
