/*
 * Reacts when a screen opened with request code 60234 returns to the user info view.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2880658.view.WeShopUserInfoView;

public final class UserInfoResultHandler implements ActivityResultListener
{
    final WeShopUserInfoView infoView;

    public UserInfoResultHandler(WeShopUserInfoView userinfoview) {
        infoView = userinfoview;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234) {
            // Result 10099 closes this screen only when the returned extras set isFromUserInfo to
            // true. A null intent counts as false.
            if (resultCode == 10099 && data != null && data.getBooleanExtra("isFromUserInfo", false)) {
                WeShopUserInfoView.getActivity(infoView).finish();
            }
            // The last stored action type decides the follow-up: 232 reloads the page, and 200009
            // refetches the user info on a new thread.
            if (WeShopUserInfoView.getActionType(infoView) == 232) {
                WeShopUserInfoView.refresh(infoView);
            }
            if (WeShopUserInfoView.getActionType(infoView) == 200009) {
                (new Thread(new UserInfoFetcher(this))).start();
            }
        }
    }
}
