package chen.you.wheel;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

class WheelDecoration extends BaseWheelDecoration {
    private final int textColor, textColorCenter;
    private final int dividerSize;
    private final WheelItemAdapter adapter;
    private final Paint textPaint, dividerPaint;
    private final float textOffset;

    WheelDecoration(WheelItemAdapter adapter, int itemOffset, float anglePerItem,
                    int gravity, int textColor, int textColorCenter, float textSize,
                    int dividerColor, int dividerSize) {
        super(itemOffset, anglePerItem, adapter.itemSize, gravity);
        this.textColor = textColor;
        this.textColorCenter = textColorCenter;
        this.dividerSize = dividerSize;
        this.adapter = adapter;
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Half the sum of the font's top and bottom. Subtracting it from the center Y puts the
        // text's vertical middle on the item's center.
        textOffset = (metrics.bottom + metrics.top) / 2;
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(dividerColor);
    }

    @Override
    void drawDividers(Canvas canvas, Rect rect, boolean vertical) {
        if (vertical) {
            // Leaves a gap of dividerSize between the two lines, centered in the wheel. For
            // example, height 450 and size 90 put the lines at 180 and 270 from the top.
            float top = (rect.height() - dividerSize) / 2f;
            float startY = rect.top + top;
            canvas.drawLine(rect.left, startY, rect.right, startY, dividerPaint);
            float endY = rect.bottom - top;
            canvas.drawLine(rect.left, endY, rect.right, endY, dividerPaint);
        } else {
            float left = (rect.width() - dividerSize) / 2f;
            float startX = rect.left + left;
            canvas.drawLine(startX, rect.top, startX, rect.bottom, dividerPaint);
            float endX = rect.right - left;
            canvas.drawLine(endX, rect.top, endX, rect.bottom, dividerPaint);
        }
    }

    @Override
    void drawItem(Canvas canvas, Rect rect, int position, int alpha,
                  boolean isCenter, boolean vertical) {
        // Draw the text in the center of the item
        String text = adapter.getItemText(position);
        // The alpha must be set after the color, because setColor also replaces the alpha.
        textPaint.setColor(isCenter ? textColorCenter : textColor);
        textPaint.setAlpha(alpha);
        // The Paint is center-aligned, so x is the middle of the text.
        canvas.drawText(text, rect.exactCenterX(),
                rect.exactCenterY() - textOffset, textPaint);
    }
}
