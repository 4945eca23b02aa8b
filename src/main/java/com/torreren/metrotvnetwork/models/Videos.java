/*
 * Holds one video's four strings and passes them through a Parcel, which is how a list of videos
 * travels as an Intent extra. CREATOR builds each object with the Parcel constructor, which must
 * read the fields in exactly the order writeToParcel writes them: video, title, thumbnailImage,
 * duration.
 */
package com.torreren.metrotvnetwork.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video: video is a file URL or a YouTube link, thumbnailImage a file name, and an empty
 * duration is not shown.
 */
public class Videos implements Parcelable {
    private String video, title, thumbnailImage, duration;

    /**
     * Reads the fields in the same order writeToParcel writes them. Changing one order without the
     * other would shift the values, so a title would end up in video.
     */
    protected Videos(Parcel in) {
        video = in.readString();
        title = in.readString();
        thumbnailImage = in.readString();
        duration = in.readString();
    }

    public static final Creator<Videos> CREATOR = new Creator<Videos>() {
        @Override
        public Videos createFromParcel(Parcel in) {
            return new Videos(in);
        }

        @Override
        public Videos[] newArray(int size) {
            return new Videos[size];
        }
    };

    public String getVideo() {
        return video;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public String getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the Parcel needs no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(video);
        dest.writeString(title);
        dest.writeString(thumbnailImage);
        dest.writeString(duration);
    }
}
