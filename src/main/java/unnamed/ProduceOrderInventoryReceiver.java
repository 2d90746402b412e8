/*
 * Receives an updated inventory list by broadcast and rebuilds the order screen's purchase rows.
 * It resets and refills the attribute lists from each entry's comma-separated name. It then takes
 * the synced inventory as both the quantity list and the checked items, and builds one
 * DeliveryFormState per entry before asking the activity to redraw the rows.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.elreza.createorder.ProduceOrderActivity;
import com.elreza.entity.Inventory;

import java.util.ArrayList;
import java.util.List;

// 接收库存列表的receiver
public class ProduceOrderInventoryReceiver extends BroadcastReceiver
{

	public ProduceOrderInventoryReceiver(ProduceOrderActivity produceOrderActivity)
	{
		this.activity = produceOrderActivity;
	}

	final ProduceOrderActivity activity;

	@SuppressWarnings("unchecked")
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Bundle bundle = intent.getExtras();
		ProduceOrderActivity.setInventoryList(activity, bundle.getParcelableArrayList("inventories"));

		if (ProduceOrderActivity.getInventoryList(activity) != null && ProduceOrderActivity.getInventoryList(activity).size() != 0)
		{
			ProduceOrderActivity.setInventoryCount(activity, ProduceOrderActivity.getInventoryList(activity).size());

			// The available lists are replaced here rather than appended to, unlike in
			// ProduceOrderHandler.
			ProduceOrderActivity.setAvailableLists(activity, new ArrayList<List<String>>());

			for (int i = 0; i < ProduceOrderActivity.getInventoryCount(activity); i++)
			{

				final Inventory inventory = ProduceOrderActivity.getInventoryList(activity).get(i);

				List<String> list = new ArrayList<String>();
				String availables = inventory.getName();

				if (TextUtils.isEmpty(availables))
				{
					// An empty inventory name stops processing before any purchase rows are
					// rebuilt.
					return;
				}

				String[] attGroups = availables.split(",");
				for (String att : attGroups)
				{
					list.add(att);

				}

				ProduceOrderActivity.getAvailableLists(activity).add(list);

			}
			ProduceOrderActivity.setQuantityList(activity, ProduceOrderActivity.getSyncedInventory(activity));
			ProduceOrderActivity.setCheckedItems(activity, ProduceOrderActivity.getQuantityList(activity));

			int size = ProduceOrderActivity.getQuantityList(activity).size();

			ProduceOrderActivity.setPurchaseItems(activity, new ArrayList<DeliveryFormState>());
			for (int i = 0; i < size; i++)
			{
				Inventory inventory = ProduceOrderActivity.getQuantityList(activity).get(i);
				DeliveryFormState itemPurchaseCount = new DeliveryFormState();
				// The upper bound comes from the entry's stock and the activity's max count, and
				// the lower bound is fixed at 1.
				int max = NumberParser.parseQuantityLimit(inventory.getStock(), ProduceOrderActivity.getMaxCount(activity));
				itemPurchaseCount.setLabel(inventory.getName());
				itemPurchaseCount.setMin(1);
				itemPurchaseCount.setMax(max);
				// Integer.parseInt throws NumberFormatException if the quantity is not a whole
				// number, and then the rows are not rebuilt.
				itemPurchaseCount.setQuantity(Integer.parseInt(inventory.getQuantity()));
				ProduceOrderActivity.getPurchaseItems(activity).add(itemPurchaseCount);
			}
			ProduceOrderActivity.rebuildPurchaseRows(activity, ProduceOrderActivity.getPurchaseItems(activity));

		}

	}

}
