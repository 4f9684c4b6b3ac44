// Stand-in for com.zhpan.indicator.IndicatorView (zhpan's indicator, which no registry here serves):
// a row of page marks, the current one wider and in the checked colour, following a ViewPager2.
// Only the members the app calls; it draws one style (rounded marks) whatever style or mode is set.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int normalColor = 0xFFCCCCCC;
    private int checkedColor = 0xFF333333;
    private float gap = 16;
    private float markHeight = 16;
    private float normalWidth = 16;
    private float checkedWidth = 48;
    private int pageSize;
    private int currentPage;
    private float pageOffset;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IndicatorView setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    public IndicatorView setSliderGap(int gap) {
        this.gap = gap;
        return this;
    }

    public IndicatorView setSliderHeight(int height) {
        this.markHeight = height;
        return this;
    }

    public IndicatorView setSliderWidth(int normalWidth, int checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        return this;
    }

    public IndicatorView setPageSize(int pageSize) {
        this.pageSize = pageSize;
        requestLayout();
        return this;
    }

    public IndicatorView setSlideMode(int slideMode) {
        return this;
    }

    public IndicatorView setIndicatorStyle(int indicatorStyle) {
        return this;
    }

    public void setupWithViewPager(ViewPager2 pager) {
        if (pager.getAdapter() != null) {
            setPageSize(pager.getAdapter().getItemCount());
        }
        currentPage = pager.getCurrentItem();
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                IndicatorView.this.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                IndicatorView.this.onPageSelected(position);
            }
        });
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        currentPage = position;
        pageOffset = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (Math.max(0, pageSize - 1) * (normalWidth + gap) + (pageSize > 0 ? checkedWidth : 0));
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) markHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageSize <= 1) {
            return;
        }
        float left = getPaddingLeft();
        float top = (getHeight() - markHeight) / 2f;
        for (int i = 0; i < pageSize; i++) {
            // the wide mark slides from the current page to the next as the pager is dragged
            float extra = checkedWidth - normalWidth;
            float width = normalWidth;
            if (i == currentPage) {
                width += extra * (1 - pageOffset);
            } else if (i == currentPage + 1) {
                width += extra * pageOffset;
            }
            paint.setColor(i == currentPage && pageOffset < 0.5f || i == currentPage + 1 && pageOffset >= 0.5f
                    ? checkedColor : normalColor);
            rect.set(left, top, left + width, top + markHeight);
            canvas.drawRoundRect(rect, markHeight / 2f, markHeight / 2f, paint);
            left += width + gap;
        }
    }
}
