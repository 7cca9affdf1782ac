package com.welvodor.vehiclediscipline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text can be justified to its width through TextJustification.
 */
public class TextViewEx extends TextView {

	public TextViewEx(Context context) {
		super(context);
	}

	public TextViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Sets the text; with justify, spreads its lines to the view's width once the width is known.
	 */
	public void setText(CharSequence text, boolean justify) {
		setText(text);
		if (justify) {
			// Posted so it runs after layout, when getWidth() is known. A 320 px view with 16 px
			// padding on each side justifies to 288 px.
			post(new Runnable() {
				@Override
				public void run() {
					TextJustification.justify(TextViewEx.this, getWidth() - getPaddingLeft() - getPaddingRight());
				}
			});
		}
	}
}
