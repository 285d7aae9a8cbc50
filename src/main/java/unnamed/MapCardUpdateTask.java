/*
 * Fills the map card screen from the activity's current card. It loads the card image at the
 * activity's image width and height, sets the name, address, description and phone texts, makes
 * the phone row open the dialer, and uses the card name as header title. It touches views, so it
 * has to run on the UI thread.
 */
package unnamed;

import cn.zhui.client2880658.MapCardActivity;

public final class MapCardUpdateTask implements Runnable
{
		final MapCardActivity activity;
		
		public MapCardUpdateTask(MapCardActivity a) {
			activity=a;
		}
		public final void run()
		{
		// The same width and height go both into the image URL and into loadImage, so the
		// requested and displayed sizes agree.
		activity.imageLoader.loadImage(activity, PageLoader.getImageUrl(activity,MapCardActivity.getCard(activity).imageUrl,MapCardActivity.getImageWidth(activity),MapCardActivity.getImageHeight(activity)), MapCardActivity.getImageView(activity),activity.defaultImage,MapCardActivity.getImageWidth(activity),MapCardActivity.getImageHeight(activity),null,0);
		MapCardActivity.getNameView(activity).setText(MapCardActivity.getCard(activity).name);
		MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCard(activity).address);
		MapCardActivity.getDescriptionView(activity).setText(MapCardActivity.getCard(activity).description);
		MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone);
		MapCardActivity.getPhoneLayout(activity).setOnClickListener(new MapCardCallClickListener(this));
		activity.setHeaderTitle(MapCardActivity.getCard(activity).name, null);
		}
	}
