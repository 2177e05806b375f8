/*
 * Behaves exactly like AppCompatImageView; with only the inflation constructor, it can be built
 * from layout XML but not from a Context alone.
 */
package cn.talvoza.study.design.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The avatar view of the navigation header layout.
 */
public class CircleImageView extends AppCompatImageView {
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
