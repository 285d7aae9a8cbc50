/*
 * Runs on the grid's handler when a loaded page reports failure, passing the hosting activity and
 * the failed result to the grid view's load-error display.
 */
package unnamed;

import cn.zhui.client2880658.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 网络请求结果处理器类
 *
 */
final class GridResultPoster implements Runnable {
    GridResultPoster(GridLoadTask parent, LoadResult res,
			String title) {
		this.parent = parent;
		this.res = res;
		this.title = title;
	}
	private GridLoadTask parent;
	private LoadResult res;
	private String title;
    @Override
    public final void run() {
    	parent.gridView.showLoadError(CListGridView.getActivity(parent.gridView), res);
    	
		ArrayList<HashMap<String, String>> tabs = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("text", title);
		tabs.add(map);
    	
    }
}
