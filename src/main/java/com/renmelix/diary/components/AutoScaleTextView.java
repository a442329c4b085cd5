package com.renmelix.diary.components;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shrinks its text below the size set in the layout until the text fits the
 * width it is given within its allowed number of lines (maxLines, lines or singleLine), down to
 * 8sp. Without a line limit the text wraps and keeps its size.
 */
public class AutoScaleTextView extends AppCompatTextView {
    private final float maxTextSize;
    private final float minTextSize;

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is worked out from the width offered, not the view's own width, so a
        // wrap_content view does not keep shrinking after each pass.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            fitText(MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void fitText(int width) {
        CharSequence text = getText();
        if (width <= 0) {
            return;
        }
        int maxLines = getMaxLines() > 0 ? getMaxLines() : Integer.MAX_VALUE;
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        while (size > minTextSize) {
            paint.setTextSize(size);
            StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
            if (layout.getLineCount() <= maxLines) {
                break;
            }
            size = Math.max(minTextSize, size - 1);
        }
        // Equal sizes are ignored by TextView, so a stable fit requests no further layout.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
