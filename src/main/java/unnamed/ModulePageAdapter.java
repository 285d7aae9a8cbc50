/*
 * List adapter that turns each PageItem into one of four row layouts picked by item.detail.type: 1
 * text, 2 card, 3 mixed, anything else basic. getView reuses a convert view only when it carries a
 * holder tag, binds text and images through the layout's image loader, stripes backgrounds by row
 * parity for styles 8 and 9, and attaches fresh touch and click listeners for the row's position
 * and item. The card image listeners read the adapter's context to open the image viewer.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModulePageAdapter extends BaseAdapter {
	/**
	 * Owning page layout; supplies the text colour, stripe colours, page width, image loader and
	 * default images.
	 */
	final ModulePageLayout layout;
	/**
	 * Package-visible so the image click listeners can start activities with it.
	 */
	Context context;
	private LayoutInflater inflater;
	private ArrayList items;
	/**
	 * Recomputed from the layout and style each time a row is inflated.
	 */
	private int textColor;
	/**
	 * Its style picks the row text colour and, for 8 and 9, the stripe colours.
	 */
	ModuleConfig config;

	public ModulePageAdapter(ModulePageLayout layout, Context context,ArrayList items,ModuleConfig config) {
		super();
		this.layout = layout;
		this.context=context;
		this.items=items;
		this.config=config;
		// context must be non-null; the inflater is looked up once here and reused for every row.
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// items must be non-null; null entries still count and render as empty views.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, not item identities.
		return position;
	}

	// One view type per row layout, so a recycled row always holds the holder its item needs.
	@Override
	public int getViewTypeCount() {
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		// Example: detail.type 2 gives view type 2; type 0, type 4 or a missing detail all give 0,
		// matching the switch's default basic layout.
		PageItem item = (PageItem) items.get(position);
		return item == null || item.detail == null || item.detail.type < 1 || item.detail.type > 3 ? 0 : item.detail.type;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextHolder textHolder=null;
		BasicHolder basicHolder=null;
		CardHolder cardHolder=null;
		MixedHolder mixedHolder=null;

		// A null item, or one without detail, gets an empty row.
		final PageItem item = (PageItem) items.get(position);
		if (item ==null || item.detail==null) {
			// This bare view has no tag, so if it comes back as a convert view the tag checks
			// below inflate a proper row instead of casting it.
			return new View(context);
		}
		//根据type选择不同布局
		switch (item.detail.type){
			default:
				// A missing tag means no holder yet, including the untagged empty row, so a new
				// basic row is inflated; otherwise the view type ensures the tag is a BasicHolder.
				if (convertView==null || convertView.getTag()==null) {
					convertView = inflater.inflate(R.layout.item_module_basic, null);
					basicHolder = new BasicHolder(this);
					basicHolder.title= (TextView) convertView.findViewById(R.id.txt_page_text);
					basicHolder.image= (ImageView) convertView.findViewById(R.id.txt_page_image);
					// Text colour is fixed when the row is built; rebinding a recycled row keeps
					// it.
					textColor = ModulePageLayout.getTextColor(layout,convertView,config.style);
					basicHolder.title.setTextColor(textColor);
					// Styles 8 and 9 stripe rows by even and odd position, and 8 uses the
					// alternate colour pair. Other styles keep the layout's own background. A
					// recycled row is striped again for its new position below.
					if (config.style > 7) {
						if (config.style == 8) {
							if (position % 2 == 0) {
								convertView.setBackgroundColor(ModulePageLayout.getColors(layout).altEvenColor);
							} else {
								convertView.setBackgroundColor(ModulePageLayout.getColors(layout).altOddColor);
							}
						} else if (config.style == 9) {
							if (position % 2 == 0) {
								convertView.setBackgroundColor(ModulePageLayout.getColors(layout).evenColor);
							} else {
								convertView.setBackgroundColor(ModulePageLayout.getColors(layout).oddColor);
							}
						}
					}
					convertView.setTag(basicHolder);
				}else {
					basicHolder = (BasicHolder) convertView.getTag();
				}

				//标题
				if (!item.title.equals("")) {
					basicHolder.title.setVisibility(View.VISIBLE);
					basicHolder.title.setText(item.title);
				}else{
					basicHolder.title.setVisibility(View.GONE);
				}

				//图片
				if (!item.image.equals("")) {
					basicHolder.image.setVisibility(View.VISIBLE);
					// The height comes from the page width scaled by the item's imageScale, and
					// the same value goes into the request URL and the load call.
					int ImageHeight = DisplayUtil.scaleSize(ModulePageLayout.getPageWidth(layout), item.imageScale, true);
					ModulePageLayout.getImageLoader(layout).loadImage(context,
							PageLoader.getImageUrl(context,item.image, ImageHeight, 0), basicHolder.image,ModulePageLayout.getDefaultImage(layout),
							ImageHeight, 0,
							null, 0);
				}else{
					// With no image the view is GONE, so the row collapses to the title.
					basicHolder.image.setVisibility(View.GONE);
				}

				break;
			case 1:
				// Same reuse rule as the basic row; the view type ensures any tag here is a
				// TextHolder.
				if (convertView==null || convertView.getTag()==null) {
					convertView = inflater.inflate(R.layout.item_module_text, null);
					textHolder = new TextHolder(this);
					textHolder.title = (TextView)convertView.findViewById(R.id.txt_text_title);
					textHolder.body = (TextView)convertView.findViewById(R.id.txt_text_mainbody);
					textHolder.image = (ImageView)convertView.findViewById(R.id.txt_text_image);
					textColor = ModulePageLayout.getTextColor(layout,convertView,config.style);
					textHolder.title.setTextColor(textColor);
					textHolder.body.setTextColor(textColor);

					if (config.style > 7) {
						if (config.style == 8) {
							if (position % 2 == 0) {
								convertView.setBackgroundColor(ModulePageLayout.getColors(layout).altEvenColor);
							} else {
								convertView.setBackgroundColor(ModulePageLayout.getColors(layout).altOddColor);
							}
						} else if (config.style == 9) {
							if (position % 2 == 0) {
								convertView.setBackgroundColor(ModulePageLayout.getColors(layout).evenColor);
							} else {
								convertView.setBackgroundColor(ModulePageLayout.getColors(layout).oddColor);
							}
						}
					}

					convertView.setTag(textHolder);
				}else {
					textHolder	= (TextHolder) convertView.getTag();
				}
				//标题
				if(!item.title.equals("")){
					textHolder.title.setText(item.title);
				}

				//正文
				if(!item.content.equals("")) {
					// content is parsed as HTML, so its tags render as styling rather than as
					// text.
					textHolder.body.setText(Html.fromHtml(item.content));
				}

				//图片
				String thumb = "";
				if (item.detail.type == 2 && item.detail.card!=null && item.image.equals("")) {
					if (item.detail.card.source!=null && !item.detail.card.source.image.equals("")) {
						thumb = item.detail.card.source.image;
					}
				}else {
					thumb = item.image;
				}
				if (!thumb.equals("")) {
					// Width is the page width less DisplayUtil.dipToPx(context, 20) pixels, used
					// both in the URL and for loading.
					int thumbWidth = ModulePageLayout.getPageWidth(layout) - DisplayUtil.dipToPx(context, 20.0F);
					ModulePageLayout.getImageLoader(layout).loadImage(context,
							PageLoader.getImageUrl(context,thumb, thumbWidth, 0), textHolder.image,ModulePageLayout.getDefaultImage(layout),
							thumbWidth, 0,
							null, 0);
				}
				break;
			case 2:
				// One value serves both size arguments of the avatar request.
				final int imgWidth = DisplayUtil.dipToPx(context, 32.0F);
				// Card rows need item.detail.card and its string fields non-null; only its source
				// may be null.
				if (convertView==null||convertView.getTag()==null) {
					cardHolder =  new CardHolder(this);
					convertView = inflater.inflate(R.layout.item_module_card, null);
					cardHolder.avatar = (ImageView) convertView.findViewById(R.id.img_card_avatar);
					cardHolder.thumbnail = (ImageView) convertView.findViewById(R.id.img_card_thumbnail);
					cardHolder.userName = (TextView) convertView.findViewById(R.id.txt_card_username);
					cardHolder.subject = (TextView) convertView.findViewById(R.id.txt_card_subject);
					cardHolder.body = (TextView) convertView.findViewById(R.id.txt_card_mainbody);
					cardHolder.replies = (TextView) convertView.findViewById(R.id.txt_card_cmt);
					cardHolder.hits = (TextView) convertView.findViewById(R.id.txt_card_pageviews);
					cardHolder.sourceLayout = (RelativeLayout) convertView.findViewById(R.id.layout_sourceinfo);
					cardHolder.sourceUserName = (TextView) convertView.findViewById(R.id.txt_card_sourceusername);
					cardHolder.sourceSubject = (TextView) convertView.findViewById(R.id.txt_card_sourcesubject);
					cardHolder.sourceImage = (ImageView) convertView.findViewById(R.id.img_card_sourcethumbnail);
					// All seven text views share the one colour computed for this style.
					textColor = ModulePageLayout.getTextColor(layout,convertView,config.style);
					cardHolder.userName.setTextColor(textColor);
					cardHolder.subject.setTextColor(textColor);
					cardHolder.body.setTextColor(textColor);
					cardHolder.replies.setTextColor(textColor);
					cardHolder.hits.setTextColor(textColor);
					cardHolder.sourceUserName.setTextColor(textColor);
					cardHolder.sourceSubject.setTextColor(textColor);

					if (config.style > 7) {
						if (config.style == 8) {
							if (position % 2 == 0) {
								convertView.setBackgroundColor(ModulePageLayout.getColors(layout).altEvenColor);
							} else {
								convertView.setBackgroundColor(ModulePageLayout.getColors(layout).altOddColor);
							}
						} else if (config.style == 9) {
							if (position % 2 == 0) {
								convertView.setBackgroundColor(ModulePageLayout.getColors(layout).evenColor);
							} else {
								convertView.setBackgroundColor(ModulePageLayout.getColors(layout).oddColor);
							}
						}
					}

					convertView.setTag(cardHolder);
				}else {
					cardHolder	= (CardHolder) convertView.getTag();
				}
				//用户名
				if (!item.detail.card.userName.equals("")) {
					cardHolder.userName.setText(Html.fromHtml(item.detail.card.userName));
				}

				//标题
				if (!item.detail.card.subject.equals("")) {
					cardHolder.subject.setText(Html.fromHtml(item.detail.card.subject));
				}

				//正文
				if (!item.detail.card.content.equals("")) {
					cardHolder.body.setText(Html.fromHtml(item.detail.card.content));
				}

				//评论数
				cardHolder.replies.setText(context.getString(R.string.module_reply) + item.detail.card.replies);

				//浏览数
				cardHolder.hits.setText(context.getString(R.string.module_hit) + item.detail.card.hits);

				//用户头像
				if (!item.detail.card.avatar.equals("")) {
					// Loaded only when an avatar is given, and passed as given rather than through
					// PageLoader.getImageUrl.
					ModulePageLayout.getImageLoader(layout).loadImage(context,
							item.detail.card.avatar, cardHolder.avatar,ModulePageLayout.getDefaultAvatar(layout),
							imgWidth, imgWidth,
							null, 0);
				}

				//有来源帖子时
				if (item.detail.card.source!=null) {
					// A source post replaces the card's own thumbnail: the source block shows and
					// the thumbnail hides.
					cardHolder.sourceLayout.setVisibility(View.VISIBLE);
					cardHolder.thumbnail.setVisibility(View.GONE);
					//用户名
					cardHolder.sourceUserName.setText("@"+item.detail.card.source.userName+":");
					//标题
					cardHolder.sourceSubject.setText(item.detail.card.source.subject);
					if (!item.detail.card.source.image.equals("")) {
						cardHolder.sourceImage.setVisibility(View.VISIBLE);
						// Same dipToPx(context, 150) request size as the card thumbnail below.
						int imageWH = DisplayUtil.dipToPx(context, 150.0F);
						ModulePageLayout.getImageLoader(layout).loadImage(context,
								PageLoader.getImageUrl(context,item.detail.card.source.image, imageWH, 0), cardHolder.sourceImage,ModulePageLayout.getDefaultImage(layout),
								imageWH, 0,
								null, 0);
						cardHolder.sourceImage.setClickable(true);
						// A new listener is set on every bind, so a click opens the image of the
						// item now shown in this possibly recycled row.
						cardHolder.sourceImage.setOnClickListener(new SourceImageClickListener(this,item));
					}else {
						cardHolder.sourceImage.setVisibility(View.GONE);
					}
				}else {
					// Without a source the card's own image, if any, becomes the thumbnail.
					cardHolder.sourceLayout.setVisibility(View.GONE);

					//展示图
					if (!item.detail.card.image.equals("")) {
						cardHolder.thumbnail.setVisibility(View.VISIBLE);
						int imageWH = DisplayUtil.dipToPx(context, 150.0F);
						ModulePageLayout.getImageLoader(layout).loadImage(context,
								PageLoader.getImageUrl(context,item.detail.card.image, imageWH, 0), cardHolder.thumbnail,ModulePageLayout.getDefaultImage(layout),
								imageWH, 0,
								null, 0);

						cardHolder.thumbnail.setClickable(true);
						// Rebound each call so the click opens this item's card image, not an
						// earlier one's.
						cardHolder.thumbnail.setOnClickListener(new ThumbnailClickListener(this,item));
					}else {
						cardHolder.thumbnail.setVisibility(View.GONE);
					}

				}


				break;
			case 3:
				// Mixed rows need item.detail.mixed and its four string fields non-null.
				if (convertView==null || convertView.getTag()==null) {
					mixedHolder = new MixedHolder(this);
					convertView = inflater.inflate(R.layout.item_module_mixed, null);
					mixedHolder.title= (TextView) convertView.findViewById(R.id.txt_mixed_title);
					mixedHolder.body= (TextView) convertView.findViewById(R.id.txt_mixed_body);
					mixedHolder.subtitle= (TextView) convertView.findViewById(R.id.txt_mixed_subtitle);
					mixedHolder.image= (ImageView) convertView.findViewById(R.id.img_mixed_thumbnail);
					textColor = ModulePageLayout.getTextColor(layout,convertView,config.style);
					mixedHolder.title.setTextColor(textColor);
					mixedHolder.body.setTextColor(textColor);
					mixedHolder.subtitle.setTextColor(textColor);

					if (config.style > 7) {
						if (config.style == 8) {
							if (position % 2 == 0) {
								convertView.setBackgroundColor(ModulePageLayout.getColors(layout).altEvenColor);
							} else {
								convertView.setBackgroundColor(ModulePageLayout.getColors(layout).altOddColor);
							}
						} else if (config.style == 9) {
							if (position % 2 == 0) {
								convertView.setBackgroundColor(ModulePageLayout.getColors(layout).evenColor);
							} else {
								convertView.setBackgroundColor(ModulePageLayout.getColors(layout).oddColor);
							}
						}
					}

					convertView.setTag(mixedHolder);
				}else {
					mixedHolder= (MixedHolder) convertView.getTag();
				}
				//标题
				if (!item.detail.mixed.title.equals("")) {
					mixedHolder.title.setText(item.detail.mixed.title);
				}

				//正文
				if (!item.detail.mixed.content.equals("")) {
					mixedHolder.body.setText(item.detail.mixed.content);
				}

				//副标题
				if (!item.detail.mixed.subtitle.equals("")) {
					mixedHolder.subtitle.setText(item.detail.mixed.subtitle);
				}

				//图片
				if (!item.detail.mixed.image.equals("")) {
					// Integer maths multiplies before dividing: a page width of 721 gives 2163 / 2
					// = 1081.
					int pageWidth = 3* ModulePageLayout.getPageWidth(layout)/2;
					ModulePageLayout.getImageLoader(layout).loadImage(context,
							PageLoader.getImageUrl(context,item.detail.mixed.image, pageWidth, 0), mixedHolder.image,ModulePageLayout.getDefaultImage(layout),
							pageWidth, 0,
							null, 0);
					mixedHolder.image.setClickable(true);
					// Rebound on each call so the listener holds the current item.
					mixedHolder.image.setOnClickListener(new MixedImageClickListener(this,item));
				}
				break;
		}
		// Runs on every bind, so a recycled row gets the stripe for its new position; e.g. style 9
		// at position 3 takes oddColor.
		if (convertView!=null) {
			if (config.style == 8)
				convertView.setBackgroundColor(position % 2 == 0 ? ModulePageLayout.getColors(layout).altEvenColor : ModulePageLayout.getColors(layout).altOddColor);
			else if (config.style == 9)
				convertView.setBackgroundColor(position % 2 == 0 ? ModulePageLayout.getColors(layout).evenColor : ModulePageLayout.getColors(layout).oddColor);
			convertView.setClickable(true);
			// Touch and click listeners are replaced on each bind so they carry this row's
			// position and item, not those of the row it was recycled from.
			convertView.setOnTouchListener(new ItemTouchListener(this,position));

			// A row click runs the item's selected or first action, as ItemClickListener decides.
			convertView.setOnClickListener(new ItemClickListener(layout,item));
		}

		return convertView;
	}

}
