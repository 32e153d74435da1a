/*
 * Span that draws its text in one colour and one size, the size in pixels as TextPaint.setTextSize
 * takes it; measuring applies only the size, since colour does not change layout.
 */
package com.garnorio.ccpay.utils.span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class ColorSizeSpan extends MetricAffectingSpan {
    private final int mColor;
    private final int mSize;

    public ColorSizeSpan(int color, int size) {
        mColor = color;
        mSize = size;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(mColor);
        tp.setTextSize(mSize);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        tp.setTextSize(mSize);
    }
}
