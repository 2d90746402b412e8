/*
 * Rebuilds TransferGoodsInfo objects from a Parcel for Android's Parcelable mechanism.
 * createFromParcel delegates to readInfo, which fills a new instance field by field through the
 * class's static assign methods. newArray delegates to a typed array factory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.createrorder.entity.TransferGoodsInfo;

import java.util.List;

public final class TransferGoodsInfoCreator implements Parcelable.Creator 
{
	/**
	 * The reads must keep the exact order and types in which the parcel was written: eight
	 * strings, an int flag, a string, an int flag, two strings, then a list value. Booleans arrive
	 * as ints, where any nonzero value is true and 0 is false.
	 */
	public TransferGoodsInfo readInfo(Parcel in)
	{
		TransferGoodsInfo transferGoodsInfo = new TransferGoodsInfo();
		TransferGoodsInfo.assignGoodsId(transferGoodsInfo, in.readString());
		TransferGoodsInfo.assignGoodsName(transferGoodsInfo, in.readString());
		TransferGoodsInfo.assignGoodsPrice(transferGoodsInfo, in.readString());
		TransferGoodsInfo.assignGoodsImage(transferGoodsInfo, in.readString());
		TransferGoodsInfo.assignGoodsDesc(transferGoodsInfo, in.readString());
		TransferGoodsInfo.assignGoodsNum(transferGoodsInfo, in.readString());
		TransferGoodsInfo.assignGoodsExtra(transferGoodsInfo, in.readString());
		TransferGoodsInfo.assignGoodsTag(transferGoodsInfo, in.readString());
		TransferGoodsInfo.assignSelected(transferGoodsInfo,in.readInt() != 0);
		TransferGoodsInfo.assignRemark(transferGoodsInfo, in.readString());
		TransferGoodsInfo.assignFlag(transferGoodsInfo, in.readInt() != 0);
		TransferGoodsInfo.assignReceiverName(transferGoodsInfo, in.readString());
		TransferGoodsInfo.assignReceiverPhone(transferGoodsInfo, in.readString());
		// The list is read with TransferGoodsInfo's class loader so its parcelled elements can be
		// resolved. The result is an unchecked cast to List.
		TransferGoodsInfo.assignGoodsList(transferGoodsInfo, (List) in.readValue(TransferGoodsInfo.class.getClassLoader()));
		return transferGoodsInfo;
	}

	@Override
	public Object createFromParcel(Parcel in) {
		return readInfo(in);
	}

	@Override
	public Object[] newArray(int size) {
		return newInfoArray(size);
	}

	/**
	 * Returns an array of nulls for Parcel to fill.
	 */
	public TransferGoodsInfo[] newInfoArray(int size) {
		return new TransferGoodsInfo[size];
	}
}
