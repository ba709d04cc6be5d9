/*
 * Parcelable holder for a push notification's title, content, message id, two integer display
 * settings, a jData string and a nested NotificationExtraBean. writeToParcel, the Parcel
 * constructor and readFromParcel all use one fixed field order. CREATOR rebuilds instances through
 * the constructor, and toString renders every field in one string.
 */
package com.obraren.business.push;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationHmsExtraBean implements Parcelable {

    private NotificationExtraBean extras;

    private String title;

    private String content;

    private long msgId;

    private int showType;

    private int showFlag;

    private String jData;

    public NotificationExtraBean getExtras() {
        return extras;
    }

    public void setExtras(NotificationExtraBean extras) {
        this.extras = extras;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    public String getJData() {
        return jData;
    }

    public void setJData(String jData) {
        this.jData = jData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is extras, title, content, msgId, showType, showFlag, jData. Parcel reads are
        // positional, so any change here must be mirrored in the constructor and readFromParcel,
        // or every later field is misread.
        dest.writeParcelable(this.extras, flags);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeLong(this.msgId);
        dest.writeInt(this.showType);
        dest.writeInt(this.showFlag);
        dest.writeString(this.jData);
    }

    /**
     * Refills this existing instance from a Parcel, overwriting all seven fields in the same order
     * the constructor uses.
     */
    public void readFromParcel(Parcel source) {
        // NotificationExtraBean's class loader lets readParcelable find its CREATOR; a null extras
        // written by writeParcelable reads back as null.
        this.extras = source.readParcelable(NotificationExtraBean.class.getClassLoader());
        this.title = source.readString();
        this.content = source.readString();
        this.msgId = source.readLong();
        this.showType = source.readInt();
        this.showFlag = source.readInt();
        this.jData = source.readString();
    }

    public NotificationHmsExtraBean() {
    }

    protected NotificationHmsExtraBean(Parcel in) {
        this.extras = in.readParcelable(NotificationExtraBean.class.getClassLoader());
        this.title = in.readString();
        this.content = in.readString();
        this.msgId = in.readLong();
        this.showType = in.readInt();
        this.showFlag = in.readInt();
        this.jData = in.readString();
    }

    public static final Creator<NotificationHmsExtraBean> CREATOR = new Creator<NotificationHmsExtraBean>() {
        @Override
        public NotificationHmsExtraBean createFromParcel(Parcel source) {
            return new NotificationHmsExtraBean(source);
        }

        @Override
        public NotificationHmsExtraBean[] newArray(int size) {
            return new NotificationHmsExtraBean[size];
        }
    };

    @Override
    public String toString() {
        // The labels use an n prefix for extras, title and content, unlike the field names.
        return "NotificationHmsExtraBean{" +
                "nExtras=" + extras +
                ", nTitle='" + title + '\'' +
                ", nContent='" + content + '\'' +
                ", msgId=" + msgId +
                ", showType=" + showType +
                ", showFlag=" + showFlag +
                ", jData='" + jData + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }
}
