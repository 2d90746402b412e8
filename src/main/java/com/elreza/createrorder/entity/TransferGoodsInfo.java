/*
 * Holds one goods entry together with order-level text such as a remark and receiver details, plus
 * a nested goods list, and carries it between Android components as a Parcel. Fields are filled
 * through the instance setters or the static assign helpers and read through the getters.
 * writeToParcel flattens them in a fixed order. CREATOR, built by TransferGoodsInfoCreator,
 * rebuilds an instance from that flattened form, so it has to read values back in exactly the
 * order writeToParcel writes them.
 */
package com.elreza.createrorder.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.TransferGoodsInfoCreator;

public class TransferGoodsInfo implements Parcelable
{
    /**
     * Parcelable requires a public static field named CREATOR; unparcelling code such as
     * Parcel.readParcelable looks it up by that name, so renaming or removing it stops instances
     * from being rebuilt.
     */
    public static final Parcelable.Creator CREATOR = new TransferGoodsInfoCreator();
    private String goodsId;
    
    private String goodsName;
    /**
     * Price and quantity are kept as text, so this class does no number parsing or range check on
     * them.
     */
    private String goodsPrice;
    private String goodsImage;
    private String goodsDesc;
    private String goodsNum;
    
    private String goodsExtra;
    
    private String goodsTag;
    
    /**
     * selected and flag are parcelled as the ints 1 and 0, because writeToParcel writes no
     * booleans directly.
     */
    private boolean selected;
    
    /**
     * Raw List: its elements go through Parcel.writeValue, so each one must be a type Parcel can
     * write, or writing throws a RuntimeException.
     */
    private List goodsList;
    
    private String remark;
    private String receiverName;
    private String receiverPhone;
    
    /**
     * flag has no instance getter or setter; only assignFlag changes it, and writeToParcel carries
     * it along.
     */
    private boolean flag;
    
    // Static setters that also return the assigned value
    public static String assignGoodsId(TransferGoodsInfo info, String goodsId)
    {
        // The instance is not checked, so a null info throws NullPointerException here; the value
        // itself is stored as given, including null.
        info.goodsId = goodsId;
        return goodsId;
    }
    
    public static List assignGoodsList(TransferGoodsInfo info, List goodsList)
    {
        info.goodsList = goodsList;
        return goodsList;
    }
    
    public static boolean assignSelected(TransferGoodsInfo info, boolean selected)
    {
        info.selected = selected;
        return selected;
    }
    
    public static String assignGoodsName(TransferGoodsInfo info, String goodsName)
    {
        info.goodsName = goodsName;
        return goodsName;
    }
    
    public static boolean assignFlag(TransferGoodsInfo info, boolean flag)
    {
        info.flag = flag;
        return flag;
    }
    
    public static String assignGoodsPrice(TransferGoodsInfo info, String goodsPrice)
    {
        info.goodsPrice = goodsPrice;
        return goodsPrice;
    }
    
    public static String assignGoodsImage(TransferGoodsInfo info, String goodsImage)
    {
        info.goodsImage = goodsImage;
        return goodsImage;
    }
    
    public static String assignGoodsDesc(TransferGoodsInfo info, String goodsDesc)
    {
        info.goodsDesc = goodsDesc;
        return goodsDesc;
    }
    
    public static String assignGoodsNum(TransferGoodsInfo info, String goodsNum)
    {
        info.goodsNum = goodsNum;
        return goodsNum;
    }
    
    public static String assignGoodsExtra(TransferGoodsInfo info, String goodsExtra)
    {
        info.goodsExtra = goodsExtra;
        return goodsExtra;
    }
    
    public static String assignGoodsTag(TransferGoodsInfo info, String goodsTag)
    {
        info.goodsTag = goodsTag;
        return goodsTag;
    }
    
    public static String assignRemark(TransferGoodsInfo info, String remark)
    {
        info.remark = remark;
        return remark;
    }
    
    public static String assignReceiverName(TransferGoodsInfo info, String receiverName)
    {
        info.receiverName = receiverName;
        return receiverName;
    }
    
    public static String assignReceiverPhone(TransferGoodsInfo info, String receiverPhone)
    {
        info.receiverPhone = receiverPhone;
        return receiverPhone;
    }
    
    public String getReceiverName()
    {
        return receiverName;
    }
    
    public void setReceiverName(String receiverName)
    {
        this.receiverName = receiverName;
    }
    
    public String getReceiverPhone()
    {
        return receiverPhone;
    }
    
    public void setReceiverPhone(String receiverPhone)
    {
        this.receiverPhone = receiverPhone;
    }
    
    public List getGoodsList()
    {
        return goodsList;
    }
    
    public void setGoodsList(List goodsList)
    {
        this.goodsList = goodsList;
    }
    
    public void setRemark(String remark)
    {
        this.remark = remark;
    }
    
    public String getRemark()
    {
        return remark;
    }
    
    public void setGoodsName(String goodsName)
    {
        this.goodsName = goodsName;
    }
    
    public String getGoodsName()
    {
        return goodsName;
    }
    
    public void setGoodsPrice(String goodsPrice)
    {
        this.goodsPrice = goodsPrice;
    }
    
    public String getGoodsPrice()
    {
        return goodsPrice;
    }
    
    public void setGoodsImage(String goodsImage)
    {
        this.goodsImage = goodsImage;
    }
    
    public String getGoodsImage()
    {
        return goodsImage;
    }
    
    public void setGoodsDesc(String goodsDesc)
    {
        this.goodsDesc = goodsDesc;
    }
    
    public String getGoodsDesc()
    {
        return goodsDesc;
    }
    
    public void setGoodsNum(String goodsNum)
    {
        this.goodsNum = goodsNum;
    }
    
    public String getGoodsNum()
    {
        return goodsNum;
    }
    
    public void setGoodsExtra(String goodsExtra)
    {
        this.goodsExtra = goodsExtra;
    }
    
    public String getGoodsExtra()
    {
        return goodsExtra;
    }
    
    public void setGoodsTag(String goodsTag)
    {
        this.goodsTag = goodsTag;
    }
    
    public String getGoodsTag()
    {
        return goodsTag;
    }
    
    public void setGoodsId(String goodsId)
    {
        this.goodsId = goodsId;
    }
    
    public boolean isSelected()
    {
        return selected;
    }
    
    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }
    
    public String getGoodsId()
    {
        return goodsId;
    }
    
    public int describeContents()
    {
        return 0;
    }
    
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order is the wire format: eight strings, then selected, remark, flag, the two
        // receiver strings and finally goodsList. A new field has to be read at the same position
        // by the creator.
        dest.writeString(goodsId);
        dest.writeString(goodsName);
        dest.writeString(goodsPrice);
        dest.writeString(goodsImage);
        dest.writeString(goodsDesc);
        dest.writeString(goodsNum);
        dest.writeString(goodsExtra);
        dest.writeString(goodsTag);
        // true becomes 1 and false becomes 0; a reader has to map 1 back to true at this same
        // position.
        dest.writeInt(selected ? 1 : 0);
        dest.writeString(remark);
        dest.writeInt(flag ? 1 : 0);
        dest.writeString(receiverName);
        dest.writeString(receiverPhone);
        // writeValue writes a type tag before the list, and a null list as a null marker, so the
        // matching read must use readValue with a class loader that can load the element types.
        dest.writeValue(goodsList);
    }
}
