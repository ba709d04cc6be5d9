/*
 * Carries a flat set of three boolean flags and eight ints, and copies them through an Android
 * Parcel. Every field is a primitive, so no value can be null, and a default-constructed instance
 * reads as all false and zero. writeToParcel sets the order of the values. The protected Parcel
 * constructor, used by CREATOR, replays that order to build a new object. readFromParcel replays
 * the same order to overwrite an existing one.
 */
package com.obraren.business.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoInitBean implements Parcelable {

    private boolean active;
    private int height;
    private boolean isNewly;
    private boolean saveList;
    private int correctTotal;
    private int adVideoInterval;
    private int adDrawStart;
    private int adDrawInterval;
    private int answerInterval;
    private int adDrawId1;
    private int adDrawId2;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isNewly() {
        return isNewly;
    }

    public void setNewly(boolean newly) {
        // The assignment works without this. because the parameter is named newly while the field
        // is isNewly.
        isNewly = newly;
    }

    public boolean isSaveList() {
        return saveList;
    }

    public void setSaveList(boolean saveList) {
        this.saveList = saveList;
    }

    public int getCorrectTotal() {
        return correctTotal;
    }

    public void setCorrectTotal(int correctTotal) {
        this.correctTotal = correctTotal;
    }

    public int getAdVideoInterval() {
        return adVideoInterval;
    }

    public void setAdVideoInterval(int adVideoInterval) {
        this.adVideoInterval = adVideoInterval;
    }

    public int getAdDrawStart() {
        return adDrawStart;
    }

    public void setAdDrawStart(int adDrawStart) {
        this.adDrawStart = adDrawStart;
    }

    public int getAdDrawInterval() {
        return adDrawInterval;
    }

    public void setAdDrawInterval(int adDrawInterval) {
        this.adDrawInterval = adDrawInterval;
    }

    public int getAnswerInterval() {
        return answerInterval;
    }

    public void setAnswerInterval(int answerInterval) {
        this.answerInterval = answerInterval;
    }

    public int getAdDrawId1() {
        return adDrawId1;
    }

    public void setAdDrawId1(int adDrawId1) {
        this.adDrawId1 = adDrawId1;
    }

    public int getAdDrawId2() {
        return adDrawId2;
    }

    public void setAdDrawId2(int adDrawId2) {
        this.adDrawId2 = adDrawId2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as one byte, 1 for true and 0 for false. The readers treat any
        // nonzero byte as true.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        // The sequence is byte, int, byte, byte, then seven ints, and it must stay the same in the
        // two readers below. Swapping two adjacent ints raises no error but silently exchanges
        // their values. Moving a byte relative to an int shifts every later read.
        dest.writeInt(this.height);
        dest.writeByte(this.isNewly ? (byte) 1 : (byte) 0);
        dest.writeByte(this.saveList ? (byte) 1 : (byte) 0);
        dest.writeInt(this.correctTotal);
        dest.writeInt(this.adVideoInterval);
        dest.writeInt(this.adDrawStart);
        dest.writeInt(this.adDrawInterval);
        dest.writeInt(this.answerInterval);
        dest.writeInt(this.adDrawId1);
        dest.writeInt(this.adDrawId2);
    }

    /**
     * Overwrites all eleven fields from the parcel in writeToParcel's order. The parcel must be
     * positioned at the start of this object's data, or the values are read from the wrong place.
     */
    public void readFromParcel(Parcel source) {
        this.active = source.readByte() != 0;
        this.height = source.readInt();
        this.isNewly = source.readByte() != 0;
        this.saveList = source.readByte() != 0;
        this.correctTotal = source.readInt();
        this.adVideoInterval = source.readInt();
        this.adDrawStart = source.readInt();
        this.adDrawInterval = source.readInt();
        this.answerInterval = source.readInt();
        this.adDrawId1 = source.readInt();
        this.adDrawId2 = source.readInt();
    }

    public VideoInitBean() {
    }

    /**
     * CREATOR builds new instances through this constructor. It reads the same eleven values, in
     * the same order, as readFromParcel.
     */
    protected VideoInitBean(Parcel in) {
        this.active = in.readByte() != 0;
        this.height = in.readInt();
        this.isNewly = in.readByte() != 0;
        this.saveList = in.readByte() != 0;
        this.correctTotal = in.readInt();
        this.adVideoInterval = in.readInt();
        this.adDrawStart = in.readInt();
        this.adDrawInterval = in.readInt();
        this.answerInterval = in.readInt();
        this.adDrawId1 = in.readInt();
        this.adDrawId2 = in.readInt();
    }

    /**
     * The Parcel framework reads this public static field to rebuild instances. newArray supplies
     * correctly typed arrays when many instances are unparcelled together.
     */
    public static final Creator<VideoInitBean> CREATOR = new Creator<VideoInitBean>() {
        @Override
        public VideoInitBean createFromParcel(Parcel source) {
            return new VideoInitBean(source);
        }

        @Override
        public VideoInitBean[] newArray(int size) {
            return new VideoInitBean[size];
        }
    };

    @Override
    public String toString() {
        // Prints every field, including all eight ints, in declaration order.
        return "VideoInitBean{" +
                "active=" + active +
                ", height=" + height +
                ", isNewly=" + isNewly +
                ", saveList=" + saveList +
                ", correctTotal=" + correctTotal +
                ", adVideoInterval=" + adVideoInterval +
                ", adDrawStart=" + adDrawStart +
                ", adDrawInterval=" + adDrawInterval +
                ", answerInterval=" + answerInterval +
                ", adDrawId1=" + adDrawId1 +
                ", adDrawId2=" + adDrawId2 +
                '}';
    }
}
