/*
 * Applies a successful collect result to the personal center: marks the shop collected, raises and
 * shows the favorite count, and shows the collected label.
 */
package unnamed;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopPersonalCenterView;

final class PersonalCenterUpdateTask implements Runnable {
    
    private CollectResult result;
    
    private PersonalCenterLoadTask task;
    
    PersonalCenterUpdateTask(PersonalCenterLoadTask loadTask, CollectResult collectResult) {
        this.task = loadTask;
        this.result = collectResult;
    }
    
    @Override
    public final void run() {
        WeShopPersonalCenterView.getShopData(task.view).collected = true;
        // The count is incremented before it is shown, e.g. 4 becomes 5 and the text reads the
        // favorite label, a space, then 5.
        WeShopPersonalCenterView.getFavoriteCountView(task.view).setText(
                WeShopPersonalCenterView.getHostActivity(task.view).getResources().getString(
                        R.string.collect_default_favorite) + " "
                        + ++WeShopPersonalCenterView.getShopData(task.view).collectCount);
        WeShopPersonalCenterView.getCollectStateView(task.view).setText(
                WeShopPersonalCenterView.getHostActivity(task.view).getResources().getString(
                        R.string.collect_default_collected));
        // A null collectId keeps the id already stored.
        if (this.result.collectId != null) {
            WeShopPersonalCenterView.getShopData(task.view).collectId = this.result.collectId;
        }
    }
}
