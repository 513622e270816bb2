/*
 * A borderless progress dialog that inflates one layout, shows an optional message label, and
 * centers its window without dimming what is behind it. Both constructors build the same view and
 * window settings. They differ in outside-touch cancelling and in how an empty message is handled.
 * showLoading then shows the dialog, either updating the label or leaving it unchanged.
 */
package function.widget.load;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.selmevia.foundation.R;

public class LoadingDialog extends Dialog {
	private WindowManager.LayoutParams lp;
	private LayoutInflater inflater;
	private Context mContext;
	private TextView loadingText;
	
	public LoadingDialog(Context context, String content) {
		super(context, R.style.Dialog);
		this.mContext = context;
		// This constructor always lets a touch outside the dialog cancel it.
		setCanceledOnTouchOutside(true);
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.view_load_progress, null);
		loadingText = ((TextView) layout.findViewById(R.id.progress_msg));

		if (!TextUtils.isEmpty(content)) {
			loadingText.setText(content);
			loadingText.setVisibility(View.VISIBLE);
		} else {
			loadingText.setVisibility(View.GONE);
		}

		setContentView(layout);
		lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		// A dimAmount of 0 removes the dim behind the window, and an alpha of 1 keeps the window
		// fully opaque.
		lp.dimAmount = 0;
		lp.alpha = 1;
		getWindow().setAttributes(lp);
	}

	/**
	 * Changes only the text, so a label hidden by the first constructor stays hidden.
	 */
	public void setMessage(String msg) {
		loadingText.setText(msg);
	}
	public LoadingDialog(Context context, String content, boolean cancelable) {
		super(context, R.style.Dialog);
		this.mContext = context;
		// Only outside-touch cancelling follows the flag; a null message keeps the layout's own
		// text and visibility.
		setCanceledOnTouchOutside(cancelable);
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.view_load_progress, null);
		loadingText = ((TextView) layout.findViewById(R.id.progress_msg));
		if (content != null) {
			loadingText.setText(content);
		}
		setContentView(layout);
		lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.dimAmount = 0;
		lp.alpha = 1;
		getWindow().setAttributes(lp);
	}

	public void showLoading(String desc){
		super.show();
		// A null or empty desc shows the default text and forces the label visible. A non-empty
		// desc sets the text and also forces the label visible.
		if(TextUtils.isEmpty(desc)){
			loadingText.setVisibility(View.VISIBLE);
			loadingText.setText("正在努力加载...");
		}else{
			loadingText.setVisibility(View.VISIBLE);
			loadingText.setText(desc);
		}
	}
	/**
	 * Shows the dialog without changing the label.
	 */
	public void showLoading(){
		super.show();
	}
}
