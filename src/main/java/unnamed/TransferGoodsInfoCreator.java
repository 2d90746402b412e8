package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.createrorder.entity.TransferGoodsInfo;

import java.util.List;

/**
 * Rebuilds TransferGoodsInfo from a Parcel. Fields are read strictly in sequence, so their order
 * and types must match the writer exactly.
 */
public final class TransferGoodsInfoCreator implements Parcelable.Creator 
{
	public TransferGoodsInfo readInfo(Parcel in)
	{
		TransferGoodsInfo transferGoodsInfo = new TransferGoodsInfo();
		TransferGoodsInfo.setGoodsId(transferGoodsInfo, in.readString());
		TransferGoodsInfo.setGoodsName(transferGoodsInfo, in.readString());
		TransferGoodsInfo.setGoodsPrice(transferGoodsInfo, in.readString());
		TransferGoodsInfo.setGoodsImage(transferGoodsInfo, in.readString());
		TransferGoodsInfo.setGoodsDesc(transferGoodsInfo, in.readString());
		TransferGoodsInfo.setGoodsNum(transferGoodsInfo, in.readString());
		TransferGoodsInfo.setGoodsExtra(transferGoodsInfo, in.readString());
		TransferGoodsInfo.setGoodsTag(transferGoodsInfo, in.readString());
		// Booleans travel as ints, and any non-zero value reads as true.
		TransferGoodsInfo.setSelected(transferGoodsInfo,in.readInt() != 0);
		TransferGoodsInfo.setRemark(transferGoodsInfo, in.readString());
		TransferGoodsInfo.setFlag(transferGoodsInfo, in.readInt() != 0);
		TransferGoodsInfo.setReceiverName(transferGoodsInfo, in.readString());
		TransferGoodsInfo.setReceiverPhone(transferGoodsInfo, in.readString());
		// The list is read with TransferGoodsInfo's class loader so its element classes can be
		// resolved.
		TransferGoodsInfo.setGoodsList(transferGoodsInfo, (List) in.readValue(TransferGoodsInfo.class.getClassLoader()));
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

	public TransferGoodsInfo[] newInfoArray(int size) {
		return new TransferGoodsInfo[size];
	}
}
