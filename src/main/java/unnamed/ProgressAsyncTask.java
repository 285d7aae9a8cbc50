/*
 * Runs a stepped animation. doInBackground splits a total distance into steps and publishes one
 * update per step, and onProgressUpdate passes each step size to BaseActivity.animateStep on the
 * UI thread. setAnimating is set true in onPreExecute and false in onPostExecute.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client2880658.BaseActivity;

public final class ProgressAsyncTask extends AsyncTask
{
	private BaseActivity activity;

	public ProgressAsyncTask(BaseActivity activity)
	{
		this.activity = activity;
	}

	// params: total distance, step size; publishes one update per step
	protected final Object doInBackground(Object[] params)
	{
		Integer[] values = (Integer[])params;
		// The step count rounds up, and the step must be nonzero. Example: total 100 and step 30
		// give 3, plus 1 for the remainder of 10, so 4 updates; a total of 0 publishes none.
		int i = values[0].intValue() / Math.abs(values[1].intValue());
		if (values[0].intValue() % Math.abs(values[1].intValue()) != 0)
			i++;
		for (int j = 0; j < i; j++)
			publishProgress(new Integer[] {
				values[0], values[1], j + 1
			});

		return null;
	}

	protected final void onPostExecute(Object params)
	{
		Void result = (Void)params;
		BaseActivity.setAnimating(activity, false);
		super.onPostExecute(result);
	}

	protected final void onProgressUpdate(Object params[])
	{
		Integer[] values = (Integer[])params;
		// i is what remains after j steps, and the last step is cut to the remainder. Continuing
		// the example: 30, 30, 30, then 100 - 120 = -20 leaves 30 - 20 = 10. A step of -30 gives
		// -30, -30, -30, -10.
		int i = values[0].intValue() - Math.abs(values[1].intValue()) * values[2].intValue();
		int j;
		if (values[1].intValue() < 0)
		{
			if (i > 0)
				j = values[1].intValue();
			else
				j = -(Math.abs(values[1].intValue()) - Math.abs(i));
		} else
		if (i > 0)
			j = values[1].intValue();
		else
			j = Math.abs(values[1].intValue()) - Math.abs(i);
		BaseActivity.animateStep(activity, j);
	}

	protected final void onPreExecute()
	{
		BaseActivity.setAnimating(activity, true);
		// onPreExecute runs on the UI thread, so this raises that thread's priority.
		Process.setThreadPriority(-19);
		super.onPreExecute();
	}
}
