/*
 * Builds a dialog with no title whose only content is a selectable, padded text view inside a
 * scroll view. The text is the given string, pretty-printed with two-space indents when it parses
 * as a JSON object and shown unchanged otherwise.
 */
package function.debug;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one request's url, parameters and result, indented when they are valid JSON.
 */
public class DebugDialog extends Dialog {
    private final String mData;

    public DebugDialog(Context context, String data) {
        super(context);
        mData = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call must come before setContentView at the end of this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView textView = new TextView(getContext());
        textView.setTextIsSelectable(true);
        // Converts 12 dp of padding to pixels. At density 2 that is 24 px, and fractional results
        // are truncated.
        int padding = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(format(mData));
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(textView);
        setContentView(scrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static String format(String data) {
        try {
            // A JSON array or plain text throws here and falls back to the raw string.
            return new JSONObject(data).toString(2);
        } catch (JSONException e) {
            return data;
        }
    }
}
