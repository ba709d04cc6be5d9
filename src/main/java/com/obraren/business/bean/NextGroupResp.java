/*
 * Holds one response made of a long time value, an encrypted string, an int count and a list of
 * VideoShowBean entries, and copies it through Android Parcels. writeToParcel fixes the field
 * order as long, string, int, then typed list. The Parcel constructor, which CREATOR calls, and
 * readFromParcel read the same order back. Each list entry is written by VideoShowBean's own
 * writeToParcel and rebuilt through VideoShowBean.CREATOR.
 */
package com.obraren.business.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NextGroupResp implements Parcelable {
    private long currTime;
    private String encryptedData;
    private int examNum;
    private List<VideoShowBean> videoExamVos;

    public long getCurrTime() {
        return currTime;
    }

    public void setCurrTime(long currTime) {
        this.currTime = currTime;
    }

    public String getEncryptedData() {
        return encryptedData;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public int getExamNum() {
        return examNum;
    }

    public void setExamNum(int examNum) {
        this.examNum = examNum;
    }

    public List<VideoShowBean> getVideoExamVos() {
        return videoExamVos;
    }

    public void setVideoExamVos(List<VideoShowBean> videoExamVos) {
        this.videoExamVos = videoExamVos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel format; if a reader takes the values in any other
        // order, every later value comes from the wrong position.
        dest.writeLong(this.currTime);
        dest.writeString(this.encryptedData);
        dest.writeInt(this.examNum);
        // A null list is written as a -1 count, and createTypedArrayList turns that back into null
        // rather than an empty list.
        dest.writeTypedList(this.videoExamVos);
    }

    /**
     * Overwrites all four fields of an existing instance in place, reading exactly what
     * writeToParcel wrote.
     */
    public void readFromParcel(Parcel source) {
        this.currTime = source.readLong();
        this.encryptedData = source.readString();
        this.examNum = source.readInt();
        this.videoExamVos = source.createTypedArrayList(VideoShowBean.CREATOR);
    }

    public NextGroupResp() {
    }

    protected NextGroupResp(Parcel in) {
        this.currTime = in.readLong();
        this.encryptedData = in.readString();
        this.examNum = in.readInt();
        this.videoExamVos = in.createTypedArrayList(VideoShowBean.CREATOR);
    }

    public static final Creator<NextGroupResp> CREATOR = new Creator<NextGroupResp>() {
        @Override
        public NextGroupResp createFromParcel(Parcel source) {
            return new NextGroupResp(source);
        }

        @Override
        public NextGroupResp[] newArray(int size) {
            return new NextGroupResp[size];
        }
    };

    @Override
    public String toString() {
        // The list is printed through each element's Object.toString, because VideoShowBean has no
        // override, so entries show as class name and hash code.
        return "NextGroupResp{" +
                "currTime=" + currTime +
                ", encryptedData='" + encryptedData + '\'' +
                ", examNum=" + examNum +
                ", videoExamVos=" + videoExamVos +
                '}';
    }
}
