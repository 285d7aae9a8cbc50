package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2880658.view.ModulePageView;

/**
 * Handles a choice list. The first items.size() entries are action items, and the entry after them
 * reloads.
 */
public final class ModulePageChoiceListener implements DialogInterface.OnClickListener
{

    /**
     * ModulePageChoiceListener Constructor
     *
     * @param result
     *            LoadResult
     * @param context
     *            Context
     * @param items
     *            CharSequence[]
     * @param pageView
     *            ModulePageView
     */
    public ModulePageChoiceListener(ModulePageView pageView, LoadResult result, Context context, CharSequence[] items)
    {
        pageView_ = pageView;
        result_ = result;
        context_ = context;
        items_ = items;
    }

    /**
     * 点击选择项
     */
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Indexes below the action count run the matching ActionItem through ActionHandler.
        if (which < result_.actions.size())
        {
            ActionItem action = (ActionItem) result_.actions.get(which);
            ActionHandler.handleAction(context_, action, null);
        } else if (which == result_.actions.size() && !result_.noRetry)
        {
            // The entry right after the actions starts a new loader thread, but only when noRetry
            // is false. Any other index does nothing.
            new Thread(ModulePageView.getLoaderRunnable(pageView_)).start();
        }
        else
        {
            CharSequence[] items = items_;
        }
    }

    /**
     * 选择信息
     */
    private CharSequence[] items_;

    /**
     * 数据加载结果
     */
    private LoadResult result_;

    /**
     * 活动界面
     */
    private Context context_;

    /**
     * 模板页面
     */
    private ModulePageView pageView_;
}
