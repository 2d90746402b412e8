/*
 * Collects the new-address form into the activity's fields, validates them in a fixed order, and
 * starts SaveAddressTask only when all checks pass. The street text is stored via setProvinceCode,
 * the postal code via setCityCode and the phone via setCountyCode, and the validation reads them
 * back through the matching getters. The first failing check shows a short toast and nothing is
 * saved.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.elreza.createorder.delivery.address.GoodsNewDeliveryAddressActivity;

// 确认按钮的监听器
public class SaveAddressClickListener implements View.OnClickListener {
	final GoodsNewDeliveryAddressActivity activity;

	public SaveAddressClickListener(GoodsNewDeliveryAddressActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		// 将收货人姓名赋值给变量
		GoodsNewDeliveryAddressActivity.setConsigneeName(activity, GoodsNewDeliveryAddressActivity.getConsigneeView(activity).getText().toString());
		// 地址详细信息赋值到变量
		// 街道信息
		AppConstants.log("AddressDebug", "strInput=" + GoodsNewDeliveryAddressActivity.getStreetAddress(activity));
		// While the street field is focused its text is the untruncated input; otherwise the field
		// may show the shortened "..." form, so the saved full street address is used instead.
		if (GoodsNewDeliveryAddressActivity.getStreetView(activity).isFocused()) {
			GoodsNewDeliveryAddressActivity.setProvinceCode(activity, GoodsNewDeliveryAddressActivity.getStreetView(activity).getText().toString());
		} else {
			GoodsNewDeliveryAddressActivity.setProvinceCode(activity, GoodsNewDeliveryAddressActivity.getStreetAddress(activity));
		}
		// 邮政编码信息
		GoodsNewDeliveryAddressActivity.setCityCode(activity, GoodsNewDeliveryAddressActivity.getPostalCodeView(activity).getText().toString());
		// 联系方式
		GoodsNewDeliveryAddressActivity.setCountyCode(activity, GoodsNewDeliveryAddressActivity.getPhoneView(activity).getText().toString());

		// 校验输入，缺少信息时提示
		if (TextUtils.isEmpty(GoodsNewDeliveryAddressActivity.getConsigneeName(activity))) {
			// Checks run in the order name, phone, street, then postal code; only the first
			// failure is reported.
			Toast.makeText(GoodsNewDeliveryAddressActivity.getActivityContext(activity), "填写收货人姓名", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(GoodsNewDeliveryAddressActivity.getCountyCode(activity)) || GoodsNewDeliveryAddressActivity.getCountyCode(activity).length() < 11) {
			// The phone needs at least 11 characters, so "1380013800", with 10 characters,
			// triggers this prompt.
			Toast.makeText(GoodsNewDeliveryAddressActivity.getActivityContext(activity), "填写收货人手机号", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(GoodsNewDeliveryAddressActivity.getProvinceCode(activity))) {
			Toast.makeText(GoodsNewDeliveryAddressActivity.getActivityContext(activity), "填写收货人详细地址", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(GoodsNewDeliveryAddressActivity.getCityCode(activity)) || GoodsNewDeliveryAddressActivity.getCityCode(activity).length() < 6) {
			// The postal code needs at least 6 characters; only when this passes too does the save
			// task run.
			Toast.makeText(GoodsNewDeliveryAddressActivity.getActivityContext(activity), "填写收货地址邮编", Toast.LENGTH_SHORT).show();
		} else {
			// 保存地址
			new SaveAddressTask(activity).execute((Void) null);
		}

	}
}
