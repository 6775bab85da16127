/*
 * Switch table from StorytellerListViewCellType ordinals to case numbers: ROUND gives 1, SQUARE
 * gives 2, and any other constant gives 0.
 */
package app.player;

import com.torsano.domain.entities.StorytellerListViewCellType;

public abstract class CellTypeMap {
   public static final int[] $SwitchMap$com$storyteller$domain$entities$StorytellerListViewCellType;

   static {
      int[] mapping = new int[StorytellerListViewCellType.values().length];
      // Catching NoSuchFieldError keeps initialisation going if a constant is missing at runtime,
      // and leaves its slot at 0.
      try {
         mapping[StorytellerListViewCellType.ROUND.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[StorytellerListViewCellType.SQUARE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$storyteller$domain$entities$StorytellerListViewCellType = mapping;
   }
}
