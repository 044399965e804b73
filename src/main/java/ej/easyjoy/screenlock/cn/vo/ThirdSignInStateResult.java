/*
 * Parcelable holder for a third-party sign-in state, so it can be passed inside an Intent or a
 * Bundle. writeToParcel and the Parcel constructor must keep the same field order, and the empty
 * constructor lets callers build an instance field by field.
 */
package ej.easyjoy.screenlock.cn.vo;

import android.os.Parcel;
import android.os.Parcelable;

/** thirdUserType: "wechat", "alipay" or "qq". */
public class ThirdSignInStateResult implements Parcelable {
    public String token;
    public String thirdUserId;
    public String thirdUserType;

    public ThirdSignInStateResult() {
    }

    protected ThirdSignInStateResult(Parcel in) {
        // The fields are read in the order token, thirdUserId, thirdUserType; a new field must be
        // added at the same place in writeToParcel.
        token = in.readString();
        thirdUserId = in.readString();
        thirdUserType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(thirdUserId);
        dest.writeString(thirdUserType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ThirdSignInStateResult> CREATOR = new Creator<ThirdSignInStateResult>() {
        @Override
        public ThirdSignInStateResult createFromParcel(Parcel in) {
            return new ThirdSignInStateResult(in);
        }

        @Override
        public ThirdSignInStateResult[] newArray(int size) {
            return new ThirdSignInStateResult[size];
        }
    };
}
