/*
 * Static geometry for a row or column of indicator dots described by a CanvasState. A dot's center
 * on the main axis is found by summing slot widths, and on the cross axis by a radius-based
 * offset; padding is then added. Touch lookup swaps x and y for vertical layouts so one walk
 * serves both. computeScrollPosition is the only method that writes back, via setSelectedPosition.
 */
package app.ui.indicator;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;

import canvas.CanvasState;

public class IndicatorPositions {
    /**
     * Returns the main-axis center of the dot, padding included: x when horizontal, y otherwise.
     */
    public static int getIndicatorOffset(@Nullable CanvasState canvasState, int position) {
        if (canvasState == null) return 0;

        if (canvasState.getOrientation() == Orientation.HORIZONTAL) {
            return getXCoordinate(canvasState, position);
        } else {
            return getYCoordinate(canvasState, position);
        }
    }

    /**
     * Each slot is 2*radius + stroke/2 wide plus spacing, and only the first slot gets spacing/2.
     * With radius 6, stroke 4 and spacing 8 the slots are 0 to 18, 18 to 40 and 40 to 62. Bounds
     * are inclusive, so a touch at 18 goes to index 0. Returns -1 when no slot matches.
     */
    private static int findIndexInRange(
            @NonNull CanvasState canvasState,
            float scaledTouchXCoordinate,
            float scaledTouchYCoordinate
    ) {
        int total = canvasState.getCount();
        int radius = canvasState.getRadius();
        int stroke = canvasState.getStroke();
        int spacing = canvasState.getSpacing();

        int length;
        if (canvasState.getOrientation() == Orientation.HORIZONTAL) {
            length = canvasState.getHeight();
        } else {
            length = canvasState.getWidth();
        }

        int indicatorStart = 0;
        int indicatorWidthWithStroke = radius * 2 + (stroke / 2);

        for (int i = 0; i < total; i++) {
            int space = i > 0 ? spacing : spacing / 2;
            int indicatorEnd = indicatorStart + indicatorWidthWithStroke + space;

            boolean matchRange = scaledTouchXCoordinate >= indicatorStart && scaledTouchXCoordinate <= indicatorEnd;
            boolean matchSize = scaledTouchYCoordinate >= 0 && scaledTouchYCoordinate <= length;

            if (matchRange && matchSize) {
                return i;
            }

            indicatorStart = indicatorEnd;
        }

        return -1;
    }

    /**
     * Adds radius + stroke/2 to reach each center and radius + spacing + stroke/2 to pass it,
     * giving centers 8, 32 and 56 for radius 6, stroke 4 and spacing 8. An index outside
     * 0..count-1 returns the full sum, plus 2*radius under DROP.
     */
    private static int calculateCoordinate(@NonNull CanvasState canvasState, int index) {
        int total = canvasState.getCount();
        int radius = canvasState.getRadius();
        int stroke = canvasState.getStroke();
        int spacing = canvasState.getSpacing();

        int coordinate = 0;

        for (int i = 0; i < total; i++) {
            int halfStroke = stroke / 2;

            coordinate += radius + halfStroke;

            if (index == i) {
                return coordinate;
            }

            coordinate += radius + spacing + halfStroke;
        }

        if (canvasState.getAnimationType() == AnimationType.DROP) {
            coordinate += radius * 2;
        }

        return coordinate;
    }

    /**
     * A null state gives -1. Vertical layouts swap the axes so the main axis is passed first.
     */
    public static int findTouchedIndex(@Nullable CanvasState canvasState, float touchXCoordinate, float touchYCoordinate) {
        if (canvasState == null) return -1;

        float scaledTouchXCoordinate;
        float scaledTouchYCoordinate;

        if (canvasState.getOrientation() == Orientation.HORIZONTAL) {
            scaledTouchXCoordinate = touchXCoordinate;
            scaledTouchYCoordinate = touchYCoordinate;
        } else {
            scaledTouchXCoordinate = touchYCoordinate;
            scaledTouchYCoordinate = touchXCoordinate;
        }

        return findIndexInRange(canvasState, scaledTouchXCoordinate, scaledTouchYCoordinate);
    }

    public static Pair<Integer, Float> computeScrollPosition(
            @NonNull CanvasState canvasState,
            int position,
            float positionOffset,
            boolean isRtl
    ) {
        int total = canvasState.getCount();
        int selectedPosition = canvasState.getSelectedPosition();
        // RTL mirrors the index, so position 1 of 5 becomes 3; the clamp below pins it to
        // 0..count-1.
        int coordinatePosition = isRtl ? total - 1 - position : position;

        if (coordinatePosition < 0) {
            coordinatePosition = 0;
        } else if (coordinatePosition > total - 1) {
            coordinatePosition = total - 1;
        }

        boolean isValidSelection = coordinatePosition > selectedPosition;

        // Under RTL the two tests together cover every case, so the selection always moves. Under
        // LTR it stays only when the index equals the selection or is one below it.
        if (isValidSelection || (isRtl ? (coordinatePosition - 1) < selectedPosition : (coordinatePosition + 1) < selectedPosition)) {
            selectedPosition = coordinatePosition;
            canvasState.setSelectedPosition(selectedPosition);
        }

        boolean selectedPlusOneEqualsPos = selectedPosition == coordinatePosition;
        float selectingProgress = positionOffset;
        boolean noPositionOffset = selectingProgress == 0f;

        // With selection equal to the index and a nonzero offset, the index steps one forward
        // (back under RTL) and progress is the offset; otherwise progress is 1 - offset. For
        // example, with LTR and selected 2: position 2 at offset 0.3 gives (3, 0.3), and position
        // 1 at offset 0.7 gives (1, 0.3). The stepped index is not re-clamped, so it can reach
        // count or -1.
        if (selectedPlusOneEqualsPos && !noPositionOffset) {
            coordinatePosition = isRtl ? coordinatePosition - 1 : coordinatePosition + 1;
            selectingProgress = positionOffset;
        } else {
            selectingProgress = 1 - selectingProgress;
        }

        if (selectingProgress > 1f) {
            selectingProgress = 1f;
        } else if (selectingProgress < 0f) {
            selectingProgress = 0f;
        }

        return new Pair<>(coordinatePosition, selectingProgress);
    }

    /**
     * Cross-axis center offset: 3*radius under DROP, otherwise radius, e.g. 18 or 6 for radius 6.
     */
    private static int getIndicatorSpan(@NonNull CanvasState canvasState) {
        int indicatorRadius = canvasState.getRadius();
        int indicatorDiameter = indicatorRadius * 2;

        if (canvasState.getAnimationType() == AnimationType.DROP) {
            return indicatorDiameter + indicatorRadius;
        } else {
            return indicatorDiameter / 2;
        }
    }

    /**
     * Horizontal takes x from the dot's slot and vertical the cross-axis offset; paddingLeft is
     * added in both cases.
     */
    public static int getXCoordinate(@Nullable CanvasState canvasState, int position) {
        if (canvasState == null) return 0;

        int xCoord;

        if (canvasState.getOrientation() == Orientation.HORIZONTAL) {
            xCoord = calculateCoordinate(canvasState, position);
        } else {
            xCoord = getIndicatorSpan(canvasState);
        }

        return xCoord + canvasState.getPaddingLeft();
    }

    /**
     * Mirror of getXCoordinate, using the y axis and paddingTop.
     */
    public static int getYCoordinate(@Nullable CanvasState canvasState, int position) {
        if (canvasState == null) return 0;

        int yCoord;

        if (canvasState.getOrientation() == Orientation.HORIZONTAL) {
            yCoord = getIndicatorSpan(canvasState);
        } else {
            yCoord = calculateCoordinate(canvasState, position);
        }

        return yCoord + canvasState.getPaddingTop();
    }
}
