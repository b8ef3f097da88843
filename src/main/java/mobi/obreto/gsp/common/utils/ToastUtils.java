/*
 * Shows toasts from the application context. The showShort and showLong overloads reuse one shared
 * Toast, resetting its duration and text before each show. The ToastCustomerView overloads build a
 * fresh centred Toast with a custom view, and the text overloads inflate toast_layout and fill its
 * toast_message TextView.
 */
package mobi.obreto.gsp.common.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dallenor.app.ui.DallenorApplication;

import mobi.obreto.gsp.R;

public class ToastUtils {
	
	/**
	 * Created at class load, so the application instance must exist before this class is first
	 * used; every showShort or showLong call updates this same instance.
	 */
	private static final Toast mToast = Toast.makeText(DallenorApplication.getInstance().getApplicationContext(), "",
			Toast.LENGTH_SHORT);
	
	private ToastUtils() {
	}
	
	public static void showShort(int resId) {
		Toast toast = mToast;
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setText(resId);
		toast.show();
	}

	public static void showShort(String str) {
		Toast toast = mToast;
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setText(str);
		toast.show();
	}

	public static void showLong(int resId) {
		Toast toast = mToast;
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setText(resId);
		toast.show();
	}

	public static void showLong(String str) {
		Toast toast = mToast;
		toast.setDuration(Toast.LENGTH_LONG);
		// Concatenation turns a null str into the text "null" instead of passing null to setText.
		toast.setText("" + str);
		toast.show();
	}

	public static void ToastCustomerView(View view, int duration) {
		Toast toast = new Toast(DallenorApplication.getInstance().getApplicationContext());
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(duration);
		toast.setView(view);
		toast.show();
	}

	public static void ToastCustomerView(int toastString, int duration) {
		// Resolves the string resource and delegates to the String overload, which inflates the
		// layout.
		ToastCustomerView(DallenorApplication.getInstance()
				.getApplicationContext().getResources().getString(toastString), duration);
	}

	public static void ToastCustomerView(String toastString, int duration) {
		LayoutInflater inflater = LayoutInflater.from(DallenorApplication.getDallenorApplication().getApplicationContext());
		View layout = inflater.inflate(R.layout.toast_layout, null);
				
		TextView text = (TextView) layout.findViewById(R.id.toast_message);
		text.setText(toastString);
		
		Toast toast = new Toast(DallenorApplication.getInstance()
				.getApplicationContext());
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(duration);
		toast.setView(layout);
		toast.show();
	}
}
