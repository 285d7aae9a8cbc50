/*
 * Moves the detail page's expand panel in small steps from a background loop; each step is
 * published, and its offset is computed and applied on the UI thread. It takes two integers, total
 * distance and signed step size, and when done it flips the collapsed flag. A positive step also
 * adds a back-and-forth pass over a tenth of the distance.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.zhui.client2880658.view.WeShopDetailPageView;

/**详情/评论折叠或展开动画处理任务
 */
public final class ScrollAnimTask extends AsyncTask<Object, Object, Void> {
	private WeShopDetailPageView view;
	
	ScrollAnimTask(WeShopDetailPageView view) {
		this.view = view;
	}
	
	@Override
	protected final Void doInBackground(Object... params) {
		// The worker that moves the panel runs at a high priority, not the UI thread.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		return runScrollAnimation((Integer[])params);
	}
	
	@Override
	protected final void onPostExecute(Void result) {
		if(WeShopDetailPageView.isCollapsed(view) == false)	//折叠动作完成时隐藏面板
			WeShopDetailPageView.getExpandPanel(view).setVisibility(View.INVISIBLE);
		
		WeShopDetailPageView.setCollapsed(view, !WeShopDetailPageView.isCollapsed(view));	//切换是否处于折叠状态标记
		WeShopDetailPageView.setAnimating(view, false);	//重置是否正在滚动标记
		
		super.onPostExecute(result);
	}
	
	@Override
	protected final void onProgressUpdate(Object... values) {
		Integer[] params = (Integer[])values;
		// Clamps the last step to what remains: for distance 100 and step 15, steps 1 to 6 move 15
		// each, while step 7 finds 100 - 105 = -5, so it moves 15 - 5 = 10, which totals 100.
		int offset = Math.abs(params[1]) * params[2];
		offset = params[0] - offset;
		offset = params[1] < 0 ?
				offset > 0 ?
						params[1] :
						-(Math.abs(params[1]) - Math.abs(offset)) :
				offset > 0 ?
						params[1] :
						Math.abs(params[1]) - Math.abs(offset);
		
		WeShopDetailPageView.scrollPanel(view, offset);
	}
	
	@Override
	protected final void onPreExecute() {
		WeShopDetailPageView.setAnimating(view, true);	//设置是否正在滚动标记
		
		super.onPreExecute();
	}
	
	private final Void runScrollAnimation(Integer... params) {
		if(params.length != 2)
			return null;
		
		// Rounds the step count up, e.g. 100 / 15 gives 6 with remainder 10, so 7 steps.
		int count = params[0] / Math.abs(params[1]);
		
		if(params[0] % Math.abs(params[1]) != 0)
			count++;
		
		for(int i = 0; i < count; i++) {
			publishProgress(new Integer[]{params[0], params[1], i + 1});
			
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		if(params[1] > 0) {
			// For distance 100 and step 15, the extra pass covers 10 in steps of 3 (15 / 4 with
			// integer division), so 4 steps back and then 4 forward.
			params[0] = params[0] * 10 / 100;
			count = params[0] / Math.abs(params[1] / 4);
			
			if(params[0] % Math.abs(params[1] / 4) != 0)
				count++;
			
			for(int i = 0; i < count; i++) {
				publishProgress(new Integer[]{params[0], -params[1] / 4, i + 1});
				
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
			for(int i = 0; i < count; i++) {
				publishProgress(new Integer[]{params[0], params[1] / 4, i + 1});
				
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
		return null;
	}
}
