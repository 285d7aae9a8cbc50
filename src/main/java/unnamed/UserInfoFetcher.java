/*
 * Reloads the user info on a background thread and posts a successful result to the view's handler
 * for UserInfoUpdater. A failed status is dropped and an exception is only printed, so the screen
 * keeps its old content.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client2880658.view.WeShopUserInfoView;

final class UserInfoFetcher implements Runnable
{
    final UserInfoResultHandler   listener;

    UserInfoFetcher(UserInfoResultHandler userInfoResultHandler)
    {
        listener = userInfoResultHandler;
    }

    public final void run()
    {
        try
        {
            UserInfoResult userInfoResult = ApiClient.getUserInfo((Context) WeShopUserInfoView.getActivity(listener.infoView));
            if (userInfoResult.result.success)
                WeShopUserInfoView.getHandler(listener.infoView).post(new UserInfoUpdater(this, userInfoResult));
        } catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
