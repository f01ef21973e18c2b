/*
 * Immutable pair of strings, a story's header and its text, that is written to a Parcel and
 * rebuilt from one so lists of stories can be passed between screens.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One story: its header (content) and its text (description). Lists of these travel to
 * StoryDetail in intents, so it is Parcelable.
 */
public class StoryEntity implements Parcelable {

    private final String content;
    private final String description;

    public StoryEntity(String content, String description) {
        this.content = content;
        this.description = description;
    }

    /**
     * Reads the strings in the order writeToParcel writes them, content first and then
     * description. Java evaluates the arguments left to right, so swapping the two writes would
     * swap header and text.
     */
    protected StoryEntity(Parcel in) {
        this(in.readString(), in.readString());
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(description);
    }

    public static final Creator<StoryEntity> CREATOR = new Creator<StoryEntity>() {
        @Override
        public StoryEntity createFromParcel(Parcel in) {
            return new StoryEntity(in);
        }

        @Override
        public StoryEntity[] newArray(int size) {
            return new StoryEntity[size];
        }
    };
}
