/*
 * Counts seconds down on the send-code button of a WeShopLoginView. It disables the button before
 * starting, rewrites its label once a second, and then re-enables it with retry text.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask {
	private WeShopLoginView loginView;
	
	CountdownTask(WeShopLoginView loginView) {
		this.loginView = loginView;
	}
	
	@Override
	protected final Object doInBackground(Object[] objects) {
		// The params arrive as Object[]; the cast expects the caller to have passed an Integer[].
		return countDown((Integer[])objects);
	}
	
	@Override
	protected final void onPostExecute(Object o) {
		WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(true);
		WeShopLoginView.getSendCodeButton(this.loginView).setText(R.string.login_register_phone_retry);
	}
	
	@Override
	protected final void onProgressUpdate(Object[] values) {
		Integer[] intValues = (Integer[]) values;
		int num = intValues[0];
		// The login_code_string resource holds a # placeholder, which is replaced by the seconds
		// remaining.
		WeShopLoginView.getSendCodeButton(this.loginView).setText(WeShopLoginView.getActivity(this.loginView).getString(R.string.login_code_string).replace("#", String.valueOf(num)));
	}
	
	@Override
	protected final void onPreExecute() {
		WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(false);
	}
	
	private Void countDown(Integer... interval) {
		// The count includes both ends: a start of 60 publishes 60, 59 and so on down to 0, which
		// is 61 updates and about 61 seconds of sleep.
		for (int i = interval[0]; i >= 0; i--) {
			publishProgress(new Integer[]{i});
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}
}
