package com.elrotia.components.alive;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the keep-alive services show in their foreground notification. It travels to them as the
 * intent extra "keepLiveConfig".
 */
public class KeepAliveConfig implements Parcelable {

    private final String title;
    private final String content;
    private final int smallIcon;

    public KeepAliveConfig(String title, String content, int smallIcon) {
        this.title = title;
        this.content = content;
        this.smallIcon = smallIcon;
    }

    protected KeepAliveConfig(Parcel in) {
        title = in.readString();
        content = in.readString();
        smallIcon = in.readInt();
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(smallIcon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KeepAliveConfig> CREATOR = new Creator<KeepAliveConfig>() {
        @Override
        public KeepAliveConfig createFromParcel(Parcel in) {
            return new KeepAliveConfig(in);
        }

        @Override
        public KeepAliveConfig[] newArray(int size) {
            return new KeepAliveConfig[size];
        }
    };
}
