/*
 * Builds a lookup table that turns an ActionTypeDto ordinal into a case number from 1 to 6, for
 * switching on action types. The table is filled once, in the static initializer, when the class
 * first loads.
 */
package app.pager;

import com.torsano.domain.settings.entities.ShareMethod;
import com.torsano.remote.dtos.ActionTypeDto;

public abstract class ActionShareSwitchMap {
    public static final int[] $SwitchMap$com$storyteller$remote$dtos$ActionTypeDto;

    static {
        // One slot per ActionTypeDto constant, indexed by ordinal; a slot left at 0 matches no
        // case.
        int[] actionTypeMapping = new int[ActionTypeDto.values().length];
        try {
            // Each write sits in its own try, so a NoSuchFieldError on one entry leaves the others
            // filled. Ordinal 3 maps to case 1, ordinal 4 to 2, ordinals 0, 1 and 2 to 3, 4 and 5,
            // and ordinal 5 to 6.
            actionTypeMapping[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ActionTypeDto.Companion companion = ActionTypeDto.Companion;
            actionTypeMapping[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ActionTypeDto.Companion companion = ActionTypeDto.Companion;
            actionTypeMapping[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ActionTypeDto.Companion companion = ActionTypeDto.Companion;
            actionTypeMapping[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ActionTypeDto.Companion companion = ActionTypeDto.Companion;
            actionTypeMapping[2] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ActionTypeDto.Companion companion = ActionTypeDto.Companion;
            actionTypeMapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        int[] shareMethodMapping = new int[ShareMethod.values().length];
        try {
            shareMethodMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ShareMethod.Companion companion = ShareMethod.Companion;
            shareMethodMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        // The table is published only after every slot has been written.
        $SwitchMap$com$storyteller$remote$dtos$ActionTypeDto = actionTypeMapping;
    }
}
