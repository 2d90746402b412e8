/*
 * Runs order-screen steps on the UI thread according to the message code. Code 0 comes from
 * GoodsInfoLoadTask on failure: it shows the server text and closes the screen. Code 1 comes on
 * success: it copies order id, purchase type, delivery type and limits from the loaded goods info
 * into the activity and then shows either the order form or the model selectors. Code 3 comes from
 * ProduceOrderMobileReceiver after a phone number is bound, and submits the order.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.elreza.createorder.ProduceOrderActivity;
import com.elreza.entity.Inventory;

import java.util.ArrayList;
import java.util.List;

public class ProduceOrderHandler extends Handler
{
	final ProduceOrderActivity activity;

	public ProduceOrderHandler(ProduceOrderActivity produceOrderActivity)
	{
		this.activity = produceOrderActivity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 0:
				// The server text is stored in the order type field and shown as a toast only if
				// it is non-empty. The screen closes in either case.
				ProduceOrderActivity.setOrderType(activity, ProduceOrderActivity.getGoodsInfo(activity).getText());
				if (ProduceOrderActivity.getOrderType(activity) != null && !"".equals(ProduceOrderActivity.getOrderType(activity)))
				{
					Toast.makeText(ProduceOrderActivity.getContext(activity), ProduceOrderActivity.getOrderType(activity), Toast.LENGTH_SHORT).show();
				}
				activity.finish();
				break;

			case 1:
				ProduceOrderActivity.setOrderId(activity, ProduceOrderActivity.getGoodsInfo(activity).getOrderId());
				// 获取库存相关参数
				ProduceOrderActivity.setPurchaseType(activity, ProduceOrderActivity.getGoodsInfo(activity).getHasModel());
				ProduceOrderActivity.setDeliveryType(activity, ProduceOrderActivity.getGoodsInfo(activity).getDelivery());

				// Nothing is shown when either the purchase type or the delivery type is empty.
				if (!TextUtils.isEmpty(ProduceOrderActivity.getPurchaseType(activity)) && !TextUtils.isEmpty(ProduceOrderActivity.getDeliveryType(activity)))
				{

					ProduceOrderActivity.setMinCount(activity, ProduceOrderActivity.getGoodsInfo(activity).getMinLimit());
					ProduceOrderActivity.setMaxCount(activity, ProduceOrderActivity.getGoodsInfo(activity).getLimitCount());
					ProduceOrderActivity.setLimitHint(activity, ProduceOrderActivity.getGoodsInfo(activity).getStock());

					// A missing, empty, "0" or "-1" minimum becomes "1". For example, min "-1"
					// with limit "5" gives min "1" and max "5".
					if (ProduceOrderActivity.getMinCount(activity) == null || ProduceOrderActivity.getMinCount(activity).equals("0") || ProduceOrderActivity.getMinCount(activity).equals("-1")
							|| ProduceOrderActivity.getMinCount(activity).equals(""))
					{
						ProduceOrderActivity.setMinCount(activity, "1");
					}

					// A missing, empty, "0" or "-1" maximum becomes "999". Unlike the minimum, the
					// stock hint below treats "0" as a real value.
					if (ProduceOrderActivity.getMaxCount(activity) == null || ProduceOrderActivity.getMaxCount(activity).equals("0") || ProduceOrderActivity.getMaxCount(activity).equals("-1")
							|| ProduceOrderActivity.getMaxCount(activity).equals(""))
					{
						ProduceOrderActivity.setMaxCount(activity, "999");
					}
					if (ProduceOrderActivity.getLimitHint(activity) == null || ProduceOrderActivity.getLimitHint(activity).equals("") || ProduceOrderActivity.getLimitHint(activity).equals("-1"))
					{
						ProduceOrderActivity.setLimitHint(activity, "999");
					}

					if (ProduceOrderActivity.getPurchaseType(activity).equals("1"))
					{

						// 有库存，获取每种组合的购买数量
						ProduceOrderActivity.setInventoryList(activity, ProduceOrderActivity.getGoodsInfo(activity).getImageList());

						if (ProduceOrderActivity.getInventoryList(activity) != null && ProduceOrderActivity.getInventoryList(activity).size() != 0)
						{
							ProduceOrderActivity.setInventoryCount(activity, ProduceOrderActivity.getInventoryList(activity).size());
							for (int i = 0; i < ProduceOrderActivity.getInventoryCount(activity); i++)
							{

								final Inventory inventory = ProduceOrderActivity.getInventoryList(activity).get(i);

								List<String> list = new ArrayList<String>();
								String availables = inventory.getName();

								if (TextUtils.isEmpty(availables))
								{
									// An empty name ends the whole message at once: later entries
									// are skipped and no view is shown.
									return;
								}

								String[] attGroups = availables.split(",");
								for (String att : attGroups)
								{
									list.add(att);

								}

								ProduceOrderActivity.getAvailableLists(activity).add(list);
							}

							if (ProduceOrderActivity.getInventoryList(activity) != null && ProduceOrderActivity.getInventoryList(activity).size() > 0)
							{
								// Merged quantities are computed first. Then a transfer shows the
								// order form filled with data, and otherwise the model selectors
								// are built.
								ProduceOrderActivity.setQuantityList(activity, ProduceOrderActivity.mergeInventoryFor(activity, ProduceOrderActivity.getInventoryList(activity)));
								if (ProduceOrderActivity.isTransfer(activity))
								{
									ProduceOrderActivity.getOrderScrollView(activity).setVisibility(View.VISIBLE);
									ProduceOrderActivity.getSelectScrollView(activity).setVisibility(View.GONE);
									ProduceOrderActivity.runBindOrderData(activity);
								}
								else
								{
									ProduceOrderActivity.getOrderScrollView(activity).setVisibility(View.GONE);
									ProduceOrderActivity.getSelectScrollView(activity).setVisibility(View.VISIBLE);
									ProduceOrderActivity.runBuildModelSelectors(activity);
								}
							}

						}

					}
					else if (ProduceOrderActivity.getPurchaseType(activity).equals("0"))
					{

						// 无库存信息
						ProduceOrderActivity.getOrderScrollView(activity).setVisibility(View.VISIBLE);
						ProduceOrderActivity.getSelectScrollView(activity).setVisibility(View.GONE);
						ProduceOrderActivity.getVisibleLine(activity).setVisibility(View.GONE);
						ProduceOrderActivity.runBindOrderData(activity);
					}
				}
				break;

			case 3:
				ProduceOrderActivity.runSubmitOrder(activity);
				break;
		}

	}
}
