/*
 * A Parcelable pair of push notification type and content strings, with checks for the info and
 * scheme types.
 */
package com.obraren.business.push;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationExtraBean implements Parcelable {

    String type;//类型
    String content;//内容

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written type then content, and both the Parcel constructor and readFromParcel
        // must read them in this order or the values swap.
        dest.writeString(this.type);
        dest.writeString(this.content);
    }

    public void readFromParcel(Parcel source) {
        this.type = source.readString();
        this.content = source.readString();
    }

    public NotificationExtraBean() {
    }

    protected NotificationExtraBean(Parcel in) {
        this.type = in.readString();
        this.content = in.readString();
    }

    public static final Creator<NotificationExtraBean> CREATOR = new Creator<NotificationExtraBean>() {
        @Override
        public NotificationExtraBean createFromParcel(Parcel source) {
            return new NotificationExtraBean(source);
        }

        @Override
        public NotificationExtraBean[] newArray(int size) {
            return new NotificationExtraBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    public boolean isInfo() {
        // The constant is the receiver, so a null type gives false instead of throwing; isScheme
        // does the same.
        return "info".equals(type);
    }

    public boolean isScheme() {
        return "scheme".equals(type);
    }
}
