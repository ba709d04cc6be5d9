/*
 * Describes one entry that has a type, a question with its cover and play URLs, a list of answer
 * choices, and several state flags, and copies it through Android Parcels. The nested
 * AnswerVosBean holds one choice with a correct flag and a selected flag and parcels itself in the
 * same way. The outer class writes its answer list with writeTypedList and rebuilds it from
 * AnswerVosBean.CREATOR. writeToParcel, the Parcel constructor and readFromParcel keep one shared
 * field order. The AdWorker reference is not parcelled, so it exists only on the instance where it
 * was set.
 */
package com.obraren.business.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obraren.sceneadsdk.adcore.core.AdWorker;

import java.util.List;

public class VideoShowBean implements Parcelable {

    /**
     * The three constants are the distinct ints 0, 1 and 2. Here only TYPE_VIDEO is used, as the
     * default value of type.
     */
    public static final int TYPE_VIDEO = 0;
    public static final int AD_DRAWID_1 = 1;
    public static final int AD_DRAWID_2 = 2;

    private List<AnswerVosBean> answerVos;
    private String coverUrl;
    private int examId;
    private String playUrl;
    private String question;
    private int type = TYPE_VIDEO;
    private boolean alreadyAnswer;
    private boolean onAdLoaded;
    private boolean onTheFace;
    /**
     * Starts true, so isAdWorkerHadDestroy() returns true on a new instance until it is set false.
     * This flag is parcelled even though adWorker itself is not.
     */
    private boolean adWorkerHadDestroy = true;
    /**
     * Defaults to the empty string. The two-argument constructor replaces it with whatever is
     * passed, null included, and writeString carries null through the parcel.
     */
    private String adProductId = "";
    /**
     * Never written to the parcel. A copy built by CREATOR therefore has a null adWorker, while
     * readFromParcel leaves whatever worker the target instance already held.
     */
    private AdWorker adWorker;

    public VideoShowBean() {
    }

    /**
     * Sets only type and adProductId. answerVos, both URLs and question stay null, examId is 0 and
     * every flag except adWorkerHadDestroy is false.
     */
    public VideoShowBean(int type, String adProductId) {
        this.type = type;
        this.adProductId = adProductId;
    }

    public boolean isOnAdLoaded() {
        return onAdLoaded;
    }

    public void setOnAdLoaded(boolean onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }

    public boolean isOnTheFace() {
        return onTheFace;
    }

    public void setOnTheFace(boolean onTheFace) {
        this.onTheFace = onTheFace;
    }

    public String getAdProductId() {
        return adProductId;
    }

    public void setAdProductId(String adProductId) {
        this.adProductId = adProductId;
    }

    public boolean isAdWorkerHadDestroy() {
        return adWorkerHadDestroy;
    }

    public void setAdWorkerHadDestroy(boolean adWorkerHadDestroy) {
        this.adWorkerHadDestroy = adWorkerHadDestroy;
    }

    public AdWorker getAdWorker() {
        return adWorker;
    }

    public void setAdWorker(AdWorker adWorker) {
        this.adWorker = adWorker;
    }

    public boolean isAlreadyAnswer() {
        return alreadyAnswer;
    }

    public void setAlreadyAnswer(boolean alreadyAnswer) {
        this.alreadyAnswer = alreadyAnswer;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<AnswerVosBean> getAnswerVos() {
        return answerVos;
    }

    public void setAnswerVos(List<AnswerVosBean> answerVosBean) {
        this.answerVos = answerVosBean;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is the answer list, coverUrl, examId, playUrl, question, type, four flag
        // bytes, then adProductId, and both readers mirror it exactly. A null answer list comes
        // back as null.
        dest.writeTypedList(this.answerVos);
        dest.writeString(this.coverUrl);
        dest.writeInt(this.examId);
        dest.writeString(this.playUrl);
        dest.writeString(this.question);
        dest.writeInt(this.type);
        // Each flag becomes one byte, 1 or 0, and the readers map any nonzero byte to true.
        dest.writeByte(this.alreadyAnswer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.onAdLoaded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.onTheFace ? (byte) 1 : (byte) 0);
        dest.writeByte(this.adWorkerHadDestroy ? (byte) 1 : (byte) 0);
        dest.writeString(this.adProductId);
    }

    public void readFromParcel(Parcel source) {
        // Refills this instance in place. adWorker is the one field it does not touch.
        this.answerVos = source.createTypedArrayList(AnswerVosBean.CREATOR);
        this.coverUrl = source.readString();
        this.examId = source.readInt();
        this.playUrl = source.readString();
        this.question = source.readString();
        this.type = source.readInt();
        this.alreadyAnswer = source.readByte() != 0;
        this.onAdLoaded = source.readByte() != 0;
        this.onTheFace = source.readByte() != 0;
        this.adWorkerHadDestroy = source.readByte() != 0;
        this.adProductId = source.readString();
    }

    /**
     * Field initializers run before this body, so type and adWorkerHadDestroy start at their
     * defaults. Both are then overwritten, like every field except adWorker, by the values read
     * from the parcel.
     */
    protected VideoShowBean(Parcel in) {
        this.answerVos = in.createTypedArrayList(AnswerVosBean.CREATOR);
        this.coverUrl = in.readString();
        this.examId = in.readInt();
        this.playUrl = in.readString();
        this.question = in.readString();
        this.type = in.readInt();
        this.alreadyAnswer = in.readByte() != 0;
        this.onAdLoaded = in.readByte() != 0;
        this.onTheFace = in.readByte() != 0;
        this.adWorkerHadDestroy = in.readByte() != 0;
        this.adProductId = in.readString();
    }

    public static final Creator<VideoShowBean> CREATOR = new Creator<VideoShowBean>() {
        @Override
        public VideoShowBean createFromParcel(Parcel source) {
            return new VideoShowBean(source);
        }

        @Override
        public VideoShowBean[] newArray(int size) {
            return new VideoShowBean[size];
        }
    };

    /**
     * One answer choice. writeToParcel writes answerName, correct and alreadySelected in that
     * order, and the Parcel constructor and readFromParcel read them back in the same order.
     */
    public static class AnswerVosBean implements Parcelable {

        private String answerName;
        private boolean correct;
        private boolean alreadySelected;

        public boolean isAlreadySelected() {
            return alreadySelected;
        }

        public void setAlreadySelected(boolean alreadySelected) {
            this.alreadySelected = alreadySelected;
        }

        public String getAnswerName() {
            return answerName;
        }

        public void setAnswerName(String answerName) {
            this.answerName = answerName;
        }

        public boolean getCorrect() {
            return correct;
        }

        public void setCorrect(boolean correct) {
            this.correct = correct;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.answerName);
            dest.writeByte(this.correct ? (byte) 1 : (byte) 0);
            dest.writeByte(this.alreadySelected ? (byte) 1 : (byte) 0);
        }

        public void readFromParcel(Parcel source) {
            this.answerName = source.readString();
            this.correct = source.readByte() != 0;
            this.alreadySelected = source.readByte() != 0;
        }

        public AnswerVosBean() {
        }

        protected AnswerVosBean(Parcel in) {
            this.answerName = in.readString();
            this.correct = in.readByte() != 0;
            this.alreadySelected = in.readByte() != 0;
        }

        /**
         * VideoShowBean's readers use this when rebuilding their typed answer list. A change to
         * the field order here must therefore match writeToParcel in this class.
         */
        public static final Creator<AnswerVosBean> CREATOR = new Creator<AnswerVosBean>() {
            @Override
            public AnswerVosBean createFromParcel(Parcel source) {
                return new AnswerVosBean(source);
            }

            @Override
            public AnswerVosBean[] newArray(int size) {
                return new AnswerVosBean[size];
            }
        };
    }

}
