package com.renmelix.diary.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A 3x3 pattern lock. A touch that starts on a dot begins a pattern, moving over other dots
 * connects them (each at most once), and lifting the finger reports the dots, numbered 1 to 9
 * row by row, to the listener. The drawn pattern then stays shown for a moment (in error colours
 * when setError(true) was called) and the view fades out; animateIn fades it back in.
 */
public class ConnectPatternView extends View {
    private static final int ANIMATION_DURATION = 300;
    /**
     * How long the entered pattern stays visible before the view starts to fade out.
     */
    private static final int RESULT_SHOW_TIME = 300;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The connected dots in order, each as its number 1..9.
     */
    private final ArrayList<Integer> pattern = new ArrayList<>();
    private final float[] dotX = new float[9];
    private final float[] dotY = new float[9];
    private float cellSize;
    private float fingerX;
    private float fingerY;
    /**
     * True while a finger is connecting dots.
     */
    private boolean drawing;
    /**
     * False from the end of a pattern until animateIn, so no new pattern starts meanwhile.
     */
    private boolean inputEnabled = true;
    private boolean error;
    private int lineColor = Color.WHITE;
    private int lineErrorColor = Color.RED;
    private Drawable drawable;
    private Drawable drawableSelect;
    private Drawable drawableError;
    private OnConnectPatternListener listener;

    public ConnectPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setOnConnectPatternListener(OnConnectPatternListener listener) {
        this.listener = listener;
    }

    public void setLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    public void setLineErrorColor(int color) {
        lineErrorColor = color;
        invalidate();
    }

    /**
     * Drawable of a dot that is not connected.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        invalidate();
    }

    /**
     * Drawable of a connected dot.
     */
    public void setDrawableSelect(Drawable drawable) {
        drawableSelect = drawable;
        invalidate();
    }

    /**
     * Drawable of a connected dot while the pattern is marked as wrong.
     */
    public void setDrawableError(Drawable drawable) {
        drawableError = drawable;
        invalidate();
    }

    /**
     * Marks the drawn pattern as wrong: its lines and dots take the error colour and drawable
     * until the next pattern starts.
     */
    public void setError(boolean error) {
        this.error = error;
        invalidate();
    }

    /**
     * Makes the view visible with an empty grid and fades it in. Patterns can be drawn again
     * from here on.
     */
    public void animateIn() {
        pattern.clear();
        error = false;
        drawing = false;
        inputEnabled = true;
        setVisibility(View.VISIBLE);
        invalidate();
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.animateInStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.animateInEnd();
                }
            }
        });
        animator.start();
    }

    /**
     * After the entered pattern was shown for RESULT_SHOW_TIME, fades the view out, clears the
     * grid and reports the end of the whole entry.
     */
    private void animateOut() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f);
        animator.setStartDelay(RESULT_SHOW_TIME);
        animator.setDuration(ANIMATION_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.animateOutStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                pattern.clear();
                error = false;
                invalidate();
                if (listener != null) {
                    listener.animateOutEnd();
                    listener.onPatternEnteredFinishAnimation();
                }
            }
        });
        animator.start();
    }

    /**
     * The grid is the largest square inside the padding, centred; each dot sits in the middle of
     * its third of that square.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int width = w - getPaddingLeft() - getPaddingRight();
        int height = h - getPaddingTop() - getPaddingBottom();
        float side = Math.min(width, height);
        cellSize = side / 3f;
        float left = getPaddingLeft() + (width - side) / 2f;
        float top = getPaddingTop() + (height - side) / 2f;
        for (int i = 0; i < 9; i++) {
            dotX[i] = left + (i % 3 + 0.5f) * cellSize;
            dotY[i] = top + (i / 3 + 0.5f) * cellSize;
        }
    }

    /**
     * Returns the index 0..8 of the dot within a third of a cell from the point, or -1.
     */
    private int dotAt(float x, float y) {
        for (int i = 0; i < 9; i++) {
            if (Math.hypot(x - dotX[i], y - dotY[i]) <= cellSize / 3f) {
                return i;
            }
        }
        return -1;
    }

    private void connect(float x, float y) {
        int dot = dotAt(x, y);
        if (dot >= 0 && !pattern.contains(dot + 1)) {
            pattern.add(dot + 1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // A touch that does not start on a dot is left to the parents (tab swipes).
                if (!inputEnabled || dotAt(event.getX(), event.getY()) < 0) {
                    return false;
                }
                pattern.clear();
                error = false;
                drawing = true;
                connect(event.getX(), event.getY());
                fingerX = event.getX();
                fingerY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onPaternItemDown();
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!drawing) {
                    return false;
                }
                for (int i = 0; i < event.getHistorySize(); i++) {
                    connect(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                connect(event.getX(), event.getY());
                fingerX = event.getX();
                fingerY = event.getY();
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!drawing) {
                    return false;
                }
                drawing = false;
                inputEnabled = false;
                invalidate();
                if (listener != null) {
                    listener.onPatternEnteredStartAnimation(new ArrayList<>(pattern));
                }
                animateOut();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        linePaint.setColor(error ? lineErrorColor : lineColor);
        for (int i = 1; i < pattern.size(); i++) {
            int from = pattern.get(i - 1) - 1;
            int to = pattern.get(i) - 1;
            canvas.drawLine(dotX[from], dotY[from], dotX[to], dotY[to], linePaint);
        }
        if (drawing && !pattern.isEmpty()) {
            int last = pattern.get(pattern.size() - 1) - 1;
            canvas.drawLine(dotX[last], dotY[last], fingerX, fingerY, linePaint);
        }
        for (int i = 0; i < 9; i++) {
            Drawable dot = pattern.contains(i + 1) ? (error ? drawableError : drawableSelect) : drawable;
            if (dot != null) {
                // Drawables without an intrinsic size take half a cell; none is larger than a cell.
                float halfWidth = (dot.getIntrinsicWidth() > 0 ? Math.min(dot.getIntrinsicWidth(), cellSize) : cellSize / 2f) / 2f;
                float halfHeight = (dot.getIntrinsicHeight() > 0 ? Math.min(dot.getIntrinsicHeight(), cellSize) : cellSize / 2f) / 2f;
                dot.setBounds((int) (dotX[i] - halfWidth), (int) (dotY[i] - halfHeight),
                        (int) (dotX[i] + halfWidth), (int) (dotY[i] + halfHeight));
                dot.draw(canvas);
            }
        }
    }

    /**
     * Events of one pattern entry, in this order: onPaternItemDown when a finger touches a dot,
     * onPatternEnteredStartAnimation with the dots when it is lifted, animateOutStart and
     * animateOutEnd around the fade-out, then onPatternEnteredFinishAnimation. animateInStart and
     * animateInEnd surround each animateIn.
     */
    public interface OnConnectPatternListener {
        void onPatternEnteredStartAnimation(ArrayList<Integer> patternEnter);

        void onPatternEnteredFinishAnimation();

        void onPaternItemDown();

        void animateOutStart();

        void animateOutEnd();

        void animateInStart();

        void animateInEnd();
    }
}
