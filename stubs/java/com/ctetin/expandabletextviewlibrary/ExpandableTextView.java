// Stand-in for the ExpandableTextView library (not served here): only the members this app calls.
// It shows the whole content; there is no collapsing.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExpandableTextView extends TextView {

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(String content) {
        setText(content);
    }
}
