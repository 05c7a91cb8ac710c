package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hikvision.hikconnect.R;

/** A screen's title bar: the title, then its buttons on the right. */
public class TitleBar extends LinearLayout {
    private TextView titleView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lays out the bar with an empty title. */
    public void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(getContext());
        titleView.setTextAppearance(android.R.style.TextAppearance_Material_Title);
        // Zero width with weight 1 gives the title all the spare space, which pushes the buttons
        // to the right edge.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * init must run first; until then titleView is null.
     */
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** The first right button takes the id title_right. */
    public void addRightButton(int drawableId, OnClickListener listener) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(drawableId);
        button.setBackground(null);
        // Only the first button gets title_right, so that id always finds it. Later buttons keep
        // no id.
        if (findViewById(R.id.title_right) == null) {
            button.setId(R.id.title_right);
        }
        button.setOnClickListener(listener);
        // Buttons are placed after the title in call order, left to right.
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }
}
