/*
 * Receives a Message carrying the transfer goods info and the placed order. It opens one of three
 * payment activities depending on how the order's balance value compares with the amount still
 * due. Each message rebuilds the two one-item lists and overwrites the shared fields, so nothing
 * carries over from earlier messages.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elreza.createorder.PayWithBalanceActivity;
import com.elreza.createorder.PayWithBalanceShortActivity;
import com.elreza.createorder.PayWithNoBalanceActivity;
import com.elreza.createrorder.entity.TransferGoodsInfo;
import com.elreza.response.PlaceOrderResponse;

import java.util.ArrayList;

public class PayRouterHandler extends Handler {
    private Activity activity;
    private boolean isDelivery;
    private String goodsCode,transferId,payType,couponAmount,totalAmount;
    private ArrayList placeOrderList,goodsInfoList;
    private TransferGoodsInfo goodsInfo;
    private PlaceOrderResponse placeOrderResponse;
    private Bundle bundle;
    
    public PayRouterHandler(Activity activity,boolean isDelivery){
    	this.activity=activity;
    	this.isDelivery=isDelivery;
    }

    /**
     * Opens the chosen screen with single-top set, passing the two lists, the delivery flag and
     * the goods tag as lo. The result comes back with request code 0.
     */
    private void startPayActivity(Class activityClass) {
	Intent intent = new Intent(activity, activityClass);
	intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	intent.putParcelableArrayListExtra("placeorderinfo", placeOrderList);
	intent.putParcelableArrayListExtra("goodsinfo", goodsInfoList);
	
	intent.putExtra("isDelivery", isDelivery);
	intent.putExtra("lo", goodsInfo.getGoodsTag());
		
	activity.startActivityForResult(intent, 0);
    }
	@Override
	public void handleMessage(Message msg) {
        placeOrderList=new ArrayList();
        goodsInfoList=new ArrayList();
		bundle = msg.getData();

    	// 关联订单key--要传值到支付界面的
    	goodsInfo = (TransferGoodsInfo) bundle.getParcelable("TRANSFERGOODSINFO_ZX");
		// 订单key
		placeOrderResponse=(PlaceOrderResponse) bundle.getParcelable("PLACEORDERINFO");
    			
		transferId=goodsInfo.getGoodsId();
    	payType = placeOrderResponse.getBalance();
		if(payType==null||payType.trim().equals("")){
			payType="0";
		}
		couponAmount=placeOrderResponse.getPayedAmount();
		totalAmount=placeOrderResponse.getAmount();
    	
		goodsCode=placeOrderResponse.getTeamId();
		// A missing team id is replaced with the goods id before the order is forwarded.
		if(goodsCode==null||goodsCode.trim().equals("")){
			placeOrderResponse.setTeamId(transferId);
		}
    	
    	placeOrderList.add(placeOrderResponse);
    	goodsInfoList.add(goodsInfo);
    	
		// Compares getBalance against getAmount minus getPayedAmount, all parsed as floats.
		// Example: balance 30, amount 100 and payed 20 give 30 < 80, so the short-balance screen
		// opens. A balance of 0 always opens the no-balance screen.
		if(payType!=null&&Float.parseFloat(payType)==0){
			// 没余额
			startPayActivity(PayWithNoBalanceActivity.class);
		}else if(payType!=null&&(Float.parseFloat(payType))>=(Float.parseFloat(totalAmount)-Float.parseFloat(couponAmount))){
			// 余额够支付
			startPayActivity(PayWithBalanceActivity.class);
		}else if(payType!=null&&(Float.parseFloat(payType))<(Float.parseFloat(totalAmount)-Float.parseFloat(couponAmount))){
			// 余额不够支付
			startPayActivity(PayWithBalanceShortActivity.class);
		}
		
	}

}
