/*
 * Inflates its layout into the bar itself and keeps the back and title text views found there;
 * setTitleHasBack fills in the title, shows the back view and sends its clicks to the given
 * listener.
 */
package com.didi.sdk.business.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.peltelin.driver.R;

/**
 * The title bar that BaseRawActivity puts above its content.
 */
public class TitleBar extends FrameLayout {
    private final TextView backView;
    private final TextView titleView;

    public TitleBar(Context context) {
        super(context);
        // Attaching to this bar during inflation is what lets the two lookups below find their
        // views.
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true);
        backView = findViewById(R.id.title_bar_back);
        titleView = findViewById(R.id.title_bar_title);
    }

    public void setTitleHasBack(String title, View.OnClickListener onBack) {
        titleView.setText(title);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(onBack);
    }
}
