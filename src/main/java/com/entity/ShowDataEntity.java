package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One status message: its row id, its text and its favourite flag ("1" or "0"). Whole lists of
 * these travel between screens in intents, so it is Parcelable.
 */
public class ShowDataEntity implements Parcelable {

    private String id;
    private String description;
    private String favourite;

    public ShowDataEntity() {
    }

    protected ShowDataEntity(Parcel in) {
        id = in.readString();
        description = in.readString();
        favourite = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The message text, as the list screens name it. */
    public String getContent() {
        return description;
    }

    public String getFavourite() {
        return favourite;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(description);
        dest.writeString(favourite);
    }

    public static final Creator<ShowDataEntity> CREATOR = new Creator<ShowDataEntity>() {
        @Override
        public ShowDataEntity createFromParcel(Parcel in) {
            return new ShowDataEntity(in);
        }

        @Override
        public ShowDataEntity[] newArray(int size) {
            return new ShowDataEntity[size];
        }
    };
}
