/*
 * Parcelable holder of a pushed message's type, text and URL. The only constructor reads a Parcel,
 * and writeToParcel writes the fields back in the same order. The class has no setters, so values
 * come from a parcel or from outside the constructors.
 */
package com.welnoro.loveclean.notify;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The body of a pushed message (JSON): the notification type (0 simple, 1 push message, 2 big
 * text), its text and the URL a click opens.
 */
public class MessageModel implements Parcelable {

    private int type;
    private String content;
    private String url;

    /**
     * Reads in the order writeToParcel writes: the int type, then content, then url. Changing one
     * side without the other shifts every field.
     */
    protected MessageModel(Parcel in) {
        type = in.readInt();
        content = in.readString();
        url = in.readString();
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(content);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // None of the fields are file descriptors, so no content flags are reported.
        return 0;
    }

    /**
     * The Parcelable contract requires a static field named exactly CREATOR, because the framework
     * looks it up when unparcelling.
     */
    public static final Creator<MessageModel> CREATOR = new Creator<MessageModel>() {
        @Override
        public MessageModel createFromParcel(Parcel in) {
            return new MessageModel(in);
        }

        @Override
        public MessageModel[] newArray(int size) {
            return new MessageModel[size];
        }
    };
}
