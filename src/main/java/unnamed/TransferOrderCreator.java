/*
 * Rebuilds TransferOrder objects from a Parcel. createFromParcel delegates to readOrder, which
 * overwrites each field through static setters, and newArray returns a typed array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.createrorder.entity.TransferOrder;

public final class TransferOrderCreator implements Parcelable.Creator 
{
	public TransferOrder readOrder(Parcel in)
	{
		// The constructor arguments are placeholders that the reads below replace. The read order
		// is three strings, an int flag where nonzero means true, and then a string.
		TransferOrder transferOrder = new TransferOrder("","","",false,"");
		TransferOrder.setOrderId(transferOrder, in.readString());
		TransferOrder.setOrderTitle(transferOrder, in.readString());
		TransferOrder.setShopName(transferOrder, in.readString());
		TransferOrder.setPaid(transferOrder, in.readInt() != 0);
		TransferOrder.setOrderState(transferOrder, in.readString());
		return transferOrder;
	}

	@Override
	public Object createFromParcel(Parcel in) {
		return readOrder(in);
	}

	@Override
	public Object[] newArray(int size) {
		return newOrderArray(size);
	}

	public TransferOrder[] newOrderArray(int size) {
		return new TransferOrder[size];
	}
}
