/*
 * Loads the user's avatar into the avatar view of WeShopUserInfoView, packaged as a Runnable so it
 * can be handed to a thread or handler.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopUserInfoView;

public final class AvatarLoader implements Runnable
{
    private WeShopUserInfoView   infoView;
    
    public AvatarLoader(WeShopUserInfoView userinfoview) {
        infoView = userinfoview;
    }
    
    public final void run() {
        // The requested image width and the drawn width and height all use 70dp converted to
        // pixels, so the avatar is square.
        WeShopUserInfoView.getActivity(infoView).imageLoader.loadImage(WeShopUserInfoView.getActivity(infoView),
                        PageLoader.getImageUrl(WeShopUserInfoView.getActivity(infoView),
                        WeShopUserInfoView.getUserInfo(infoView).avatarUrl, DisplayUtil.dipToPx(WeShopUserInfoView.getActivity(infoView), 70F)),
                        WeShopUserInfoView.getAvatarView(infoView), DisplayUtil.dipToPx(WeShopUserInfoView.getActivity(infoView), 70F), DisplayUtil.dipToPx(WeShopUserInfoView.getActivity(infoView), 70F),
                        null, 0);
    }
}
