/*
 * Parcelable product entry, so a Goods can be put into an Intent or a Bundle. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR
 * rebuilds instances through that constructor.
 */
package ej.easyjoy.screenlock.cn.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class Goods implements Parcelable {
    public Integer id;
    public String name;
    public String salePrice;
    public String costPrice;
    public String description;
    public Integer goodsTypeId;

    protected Goods(Parcel in) {
        // readValue pairs with writeValue, so a null id or goodsTypeId survives the round trip,
        // which a plain int read would not allow.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        salePrice = in.readString();
        costPrice = in.readString();
        description = in.readString();
        goodsTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(salePrice);
        dest.writeString(costPrice);
        dest.writeString(description);
        dest.writeValue(goodsTypeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel in) {
            return new Goods(in);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };
}
