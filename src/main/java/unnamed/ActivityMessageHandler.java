/*
 * Turns background results into UI changes on a WXEntryActivity, choosing the work by msg.what.
 * The 2000xx codes rebuild the second-level detail area from twoLevelResponse or put up the error
 * layout. The 3000xx codes finish a detail load that DataFetchTask posts after filling
 * groupBuysResponse, and 4000xx codes handle a reload. The 5000xx codes finish a favorite toggle,
 * 600001 fills the comment summary, and 2 starts buying (PayStateReceiver posts it). Cases read
 * responses from activity fields, so the sender must assign them before posting.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreza.BuyActivity;
import com.elreza.createorder.ProduceOrderActivity;
import com.elreza.createrorder.entity.TransferOrder;
import com.elreza.entity.GroupBuyDetail;
import com.elreza.entity.Thumimg;
import com.elreza.entity.TwolvlInfo;
import com.elreza.entity.TwolvlInfoItem;
import com.elreza.view.MyGridView;
import com.elreza.wxapi.WXEntryActivity;
import com.wwt.hotel.R;

import java.util.List;

public class ActivityMessageHandler extends Handler {
	/**
	 * Activity whose public fields and static accessors the cases read and write; held for the
	 * whole life of the handler.
	 */
	final WXEntryActivity activity;

	public ActivityMessageHandler(WXEntryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(android.os.Message msg) {
		// If the looper thread is interrupted, the message is dropped entirely, including the
		// super call at the end.
		if (!Thread.currentThread().isInterrupted()) {

			// Only case 2 assigns and uses this intent.
			Intent intent;
			switch (msg.what) {
			case 200001:
				// The response must already be stored on the activity. If it has no detail, no
				// sections are built, but the steps after the if still hide the bar and end the
				// refresh.
				activity.twoLevelDetail = activity.twoLevelResponse.getTwoLevelDetail();
				if (activity.twoLevelDetail != null) {
					activity.extraList = activity.twoLevelDetail.getInfoList();
					// Clearing first keeps a repeated 200001 from stacking a second copy of every
					// section.
					activity.secondDetailContent.removeAllViews();
					if (activity.extraList != null && activity.extraList.size() > 0) {
						for (int i = 0; i < activity.extraList.size(); i++) {

							// Each info entry becomes one inflated second_detail_item, appended to
							// secondDetailContent after its image groups are filled.
							TwolvlInfo detail = (TwolvlInfo) activity.extraList.get(i);
							// Inflating with a null root drops the XML root's layout params, so
							// addView later applies default ones.
							LinearLayout xml = (LinearLayout) activity.getLayoutInflater().inflate(
									R.layout.second_detail_item, null);
							LinearLayout title_lay = (LinearLayout) xml.findViewById(R.id.title_lay);
							TextView title_type = (TextView) xml.findViewById(R.id.title_type);
							TextView title_content = (TextView) xml.findViewById(R.id.title_content);
							LinearLayout imgs_lay = (LinearLayout) xml.findViewById(R.id.imgs_lay);
							// 设置标题
							String type = detail.getTitle();
							// A null or empty title hides the whole title row rather than showing
							// a blank label; content below follows the same rule for its own
							// TextView.
							if (type != null && !"".equals(type)) {
								title_type.setText(detail.getTitle());
								title_lay.setVisibility(View.VISIBLE);
							} else {
								title_lay.setVisibility(View.GONE);
							}
							String content = detail.getContent();
							if (content != null && !"".equals(content)) {
								title_content.setText(detail.getContent());
								title_content.setVisibility(View.VISIBLE);
							} else {
								title_content.setVisibility(View.GONE);
							}

							// 设置图文组
							List<TwolvlInfoItem> groups = detail.getItems();
							// Each item becomes a second_detail_item_grid nested in this section's
							// imgs_lay, in list order.
							if (groups != null && groups.size() > 0) {
								for (int j = 0; j < groups.size(); j++) {
									LinearLayout groupItem = (LinearLayout) activity.getLayoutInflater().inflate(
											R.layout.second_detail_item_grid, null);
									TextView group_title = (TextView) groupItem.findViewById(R.id.img_title);
									TextView group_content = (TextView) groupItem.findViewById(R.id.img_content);
									MyGridView group_images = (MyGridView) groupItem.findViewById(R.id.img_grid);
									// 设置文本
									String gContent = groups.get(j).getContent(), gTitle = groups.get(j).getTitle();
									List<Thumimg> groupImg = groups.get(j).getImages();
									if (gContent != null && !"".equals(gContent)) {
										group_content.setText(gContent);
										group_content.setVisibility(View.VISIBLE);
									} else {
										group_content.setVisibility(View.GONE);
									}

									if (gTitle != null && !"".equals(gTitle)) {
										group_title.setText(gTitle);
										group_title.setVisibility(View.VISIBLE);
									} else {
										group_title.setVisibility(View.GONE);
									}

									// 设置图片
									if (groupImg != null && groupImg.size() > 0) {
										group_images.setVisibility(View.VISIBLE);
										group_images.setAdapter(new ThumbnailAdapter(activity, groupImg));
										// The listener gets the same list as the adapter, so a
										// clicked position indexes the image shown there; this
										// handler is passed so the listener can reach the
										// activity.
										group_images.setOnItemClickListener(new ListItemClickListener(this, groupImg));
									} else {
										group_images.setVisibility(View.GONE);
									}
									imgs_lay.addView(groupItem);
								}
							}

							activity.secondDetailContent.addView(xml);
						}
					}
				}
				// Runs whether or not a detail was present: hide the loading bar, show the scroll
				// and end its pull-to-refresh.
				WXEntryActivity.getMoreRefBar(activity).setVisibility(View.GONE);
				WXEntryActivity.getSecondScroll(activity).setVisibility(View.VISIBLE);
				WXEntryActivity.getSecondScroll(activity).onRefreshComplete();
				AppConstants.log("", activity.twoLevelDetail + "......");
				break;
			case 200002:
				// 200002 and 200003 do the same steps in a different order. The error layout is
				// sized to screenWidth by the first scroll's current height and replaces all
				// content. removeAllViews also detaches an error layout added earlier, so adding
				// it again works on repeats. Neither case calls onRefreshComplete.
				activity.errorLayout.setLayoutParams(new LinearLayout.LayoutParams(activity.screenWidth,
						activity.firstScroll.getHeight()));
				activity.secondDetailContent.removeAllViews();
				activity.secondDetailContent.addView(activity.errorLayout);
				WXEntryActivity.getMoreRefBar(activity).setVisibility(View.GONE);
				WXEntryActivity.getSecondScroll(activity).setVisibility(View.VISIBLE);
				break;
			case 200003:
				activity.secondDetailContent.removeAllViews();
				activity.errorLayout.setLayoutParams(new LinearLayout.LayoutParams(activity.screenWidth,
						activity.firstScroll.getHeight()));
				activity.secondDetailContent.addView(activity.errorLayout);

				WXEntryActivity.getMoreRefBar(activity).setVisibility(View.GONE);
				WXEntryActivity.getSecondScroll(activity).setVisibility(View.VISIBLE);
				break;
			// 200004 and 200005 leave the content as it is; they only show a toast and end the
			// refresh.
			case 200004:
				activity.showToast("");
				WXEntryActivity.getSecondScroll(activity).onRefreshComplete();
				break;

			case 200005:
				activity.showToast("");
				WXEntryActivity.getSecondScroll(activity).onRefreshComplete();
				break;

			// Posted by DataFetchTask when the result code is "0".
			case 300001:
				if (WXEntryActivity.getLoadingLayout(activity) != null
						&& WXEntryActivity.getLoadingLayout(activity).getVisibility() == View.VISIBLE) {
					WXEntryActivity.getLoadingLayout(activity).setVisibility(View.GONE);
				}
				activity.firstScroll.onRefreshComplete();
				List<GroupBuyDetail> v2 = activity.groupBuysResponse.getItems();
				// Only the first item is used. setDetail must run before the share dialog call
				// because that call reads the detail back through getGroupBuyDetail. An empty or
				// null list leaves the current detail and layouts unchanged.
				if (v2 != null && v2.size() > 0) {
					WXEntryActivity.setDetail(activity, v2.get(0));
					WXEntryActivity.getShareDialog(activity).setGroupBuyDetail(WXEntryActivity.getGroupBuyDetail(activity));

					WXEntryActivity.bindDetail(activity);
					WXEntryActivity.getDetailLayout(activity).setVisibility(View.VISIBLE);
					WXEntryActivity.getLoadingLayout(activity).setVisibility(View.GONE);
				}
				break;
			// 300002 comes from a non-"0" result code and 300003 from an exception in
			// DataFetchTask; both just end the refresh and show a toast.
			case 300002:
				activity.firstScroll.onRefreshComplete();
				activity.showToast("");
				break;
			case 300003:
				activity.firstScroll.onRefreshComplete();
				activity.showToast("");
				break;

			case 400001:
				// Reuses v2, declared in the 300001 case, since all cases share one switch scope.
				v2 = activity.groupBuysResponse.getItems();
				if (v2 != null && v2.size() > 0) {
					WXEntryActivity.setDetail(activity, v2.get(0));
					WXEntryActivity.getShareDialog(activity).setGroupBuyDetail(WXEntryActivity.getGroupBuyDetail(activity));
					WXEntryActivity.bindDetail(activity);
				}
				// Unlike 300001, the detail is shown and every loading view is hidden even when no
				// items came back.
				WXEntryActivity.getDetailLayout(activity).setVisibility(View.VISIBLE);
				WXEntryActivity.getLoadingLayout(activity).setVisibility(View.GONE);
				WXEntryActivity.getReloadingText(activity).setVisibility(View.GONE);
				activity.onlyIdProgressLayout.setVisibility(View.GONE);
				activity.onlyIdProgress.setVisibility(View.GONE);
				break;
			// 400002 and 400003 are identical: show the loading layout with cleared text and hide
			// the detail. The progress layout and text appear only when the current detail's price
			// is null or empty. A detail must already be set here.
			case 400002:
				WXEntryActivity.getLoadingLayout(activity).setVisibility(View.VISIBLE);
				WXEntryActivity.getReloadingText(activity).setText("");
				activity.loadingBar.setVisibility(View.GONE);
				WXEntryActivity.getDetailLayout(activity).setVisibility(View.GONE);
				activity.onlyIdProgress.setVisibility(View.GONE);
				if (WXEntryActivity.getGroupBuyDetail(activity).getPrice() == null
						|| "".equals(WXEntryActivity.getGroupBuyDetail(activity).getPrice())) {
					activity.onlyIdProgressLayout.setVisibility(View.VISIBLE);
					activity.onlyIdProgressText.setVisibility(View.VISIBLE);
				} else {
					activity.onlyIdProgressLayout.setVisibility(View.GONE);
				}
				break;
			case 400003:
				WXEntryActivity.getLoadingLayout(activity).setVisibility(View.VISIBLE);
				WXEntryActivity.getReloadingText(activity).setText("");
				activity.loadingBar.setVisibility(View.GONE);
				WXEntryActivity.getDetailLayout(activity).setVisibility(View.GONE);
				activity.onlyIdProgress.setVisibility(View.GONE);
				if (WXEntryActivity.getGroupBuyDetail(activity).getPrice() == null
						|| "".equals(WXEntryActivity.getGroupBuyDetail(activity).getPrice())) {
					activity.onlyIdProgressLayout.setVisibility(View.VISIBLE);
					activity.onlyIdProgressText.setVisibility(View.VISIBLE);
				} else {
					activity.onlyIdProgressLayout.setVisibility(View.GONE);
				}
				break;
			case 500001:
				// updateFavorite's result picks the icon: true gives collect_1, false gives
				// collect_0. Every 5000xx case ends by swapping the progress bar back to the
				// button.
				if (WXEntryActivity.getGroupBuyDetail(activity).updateFavorite()) {
					WXEntryActivity.getCollectButton(activity).setImageResource(R.drawable.button_nav_collect_1);
					activity.showToast("");
				} else {
					WXEntryActivity.getCollectButton(activity).setImageResource(R.drawable.button_nav_collect_0);
					activity.showToast("");
				}
				WXEntryActivity.getCollectBar(activity).setVisibility(View.GONE);
				WXEntryActivity.getCollectButton(activity).setVisibility(View.VISIBLE);
				break;
			case 500002:
				// 500002 calls updateFavorite only to choose the toast and leaves the icon alone.
				if (WXEntryActivity.getGroupBuyDetail(activity).updateFavorite()) {
					activity.showToast("");
				} else {
					activity.showToast("");
				}
				WXEntryActivity.getCollectBar(activity).setVisibility(View.GONE);
				WXEntryActivity.getCollectButton(activity).setVisibility(View.VISIBLE);
				break;
			case 500003:
				WXEntryActivity.getCollectBar(activity).setVisibility(View.GONE);
				WXEntryActivity.getCollectButton(activity).setVisibility(View.VISIBLE);
				activity.showToast("");
				break;

			// A non-null list, even an empty one, gets a CommentAdapter kept in dialogHelper, and
			// the button that opens the full comment page is shown.
			case 600001:
				List comments = activity.commentsResponse.getComments();

				if (comments != null) {
					AppConstants.log("", comments.size() + "");
					activity.dialogHelper = new CommentAdapter(activity, comments);
					activity.showCommentList.setVisibility(View.VISIBLE);
					activity.showCommentList.setOnClickListener(new CommentButtonListener(this));
					activity.commentListLine.setVisibility(View.VISIBLE);
					activity.commentList.setAdapter(activity.dialogHelper);
				}
				String score = activity.commentsResponse.getScore();
				String commentcount = activity.commentsResponse.getCommentCount();
				if (score != null && !"".equals(score)) {
					activity.commentScoreList.setText(score + "");
					try {
						// Values strictly between 0 and 5 are used as they are; anything else is
						// set to 5. For example "3.5" gives 3.5, while "0", "5" and "-1" all give
						// 5. A non-numeric score throws, is caught and leaves the rating
						// unchanged, although the score text was already set above.
						float ratting = Float.parseFloat(score);
						if (ratting > 0 && ratting < 5) {
							activity.commentRatingList.setRating(ratting);
						} else {
							activity.commentRatingList.setRating(5);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				if (commentcount != null && !"".equals(commentcount)) {
					activity.commentCountList.setText("" + commentcount + "");
				}
				// The summary view is shown even when the list, score and count are all missing.
				activity.commentViewList.setVisibility(View.VISIBLE);
				break;
			// A buyUrl that is not blank after trimming opens BuyActivity with that URL. Otherwise
			// ProduceOrderActivity gets a parcelable TransferOrder built from the group-buy id,
			// pvType as a string, false and the city.
			case 2:
				if (WXEntryActivity.getGroupBuyDetail(activity).getBuyUrl() != null
						&& !WXEntryActivity.getGroupBuyDetail(activity).getBuyUrl().trim().equals("")) {
					intent = new Intent(activity, BuyActivity.class);
					intent.putExtra("buyurl", WXEntryActivity.getGroupBuyDetail(activity).getBuyUrl());
					activity.startActivity(intent);
				} else {
					intent = new Intent(activity, ProduceOrderActivity.class);
					TransferOrder transferOrder = new TransferOrder("", WXEntryActivity.getGroupBuyDetail(activity).getGroupBuyId(),
							WXEntryActivity.getPvType(activity) + "", false, WXEntryActivity.getCity(activity));
					Bundle bundle = new Bundle();
					bundle.putParcelable("transferorder_zx", transferOrder);
					intent.putExtras(bundle);
					activity.startActivity(intent);
				}
				// The page-view code depends on whether the first web container is visible when
				// buying starts.
				if(WXEntryActivity.getFirstWebContainer(activity).getVisibility() == View.VISIBLE){
					AppUtils.recordPageView(activity, WXEntryActivity.getGroupBuyDetail(activity).getGroupBuyId(), 236);
				}else{
					AppUtils.recordPageView(activity, WXEntryActivity.getGroupBuyDetail(activity).getGroupBuyId(), 33);
				}
				break;
			default:
				break;
			}
			// Reached for every message that passes the interrupt check, after the switch.
			super.handleMessage(msg);
		}
	}
}
