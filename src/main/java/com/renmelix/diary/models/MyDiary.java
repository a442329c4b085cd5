/*
 * Holds one diary entry: a title, body text, an emoticon resource name, a date and image URIs kept
 * as strings. The numeric ID, taken from the clock at creation, decides equality. equals and
 * hashCode fall back to the calendar day, text and title only when that ID is not positive.
 */
package com.renmelix.diary.models;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class MyDiary {

    private String title = "";
    private String text = "";
    private String emoticon = "emoticon_1";
    private Date date;

    private long diaryID = System.currentTimeMillis();
    private ArrayList<String> images = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text != null ? text : "";
    }

    public void setText(String text) {
        // A null argument is ignored, so text stays non-null and equals can call methods on it.
        if (text != null) {
            this.text = text;
        }
    }

    public long getDiaryID() {
        return diaryID;
    }

    public String getEmoticon() {
        return emoticon;
    }

    public void setEmoticon(String emoticon) {
        this.emoticon = emoticon;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Returns the live backing list, so a caller's edits change this entry.
     */
    public ArrayList<String> getListOfImages() {
        return images;
    }

    /**
     * Builds a new list on each call by parsing every stored string, so editing the result leaves
     * the entry unchanged.
     */
    public ArrayList<Uri> getImages() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            uris.add(Uri.parse(images.get(i)));
        }
        return uris;
    }

    public void putImage(Uri uri) {
        images.add(uri.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MyDiary) {
            MyDiary other = (MyDiary) obj;
            boolean sameId = false;
            // With a positive ID only the IDs are compared, so edits to the text or date never
            // change equality.
            if (getDiaryID() > 0) {
                if (other.getDiaryID() == getDiaryID()) {
                    sameId = true;
                }
                return sameId;
            } else {
                // Both dates must be non-null here. Matching is by day: two entries on the same
                // day whose titles and texts differ only in letter case are equal.
                return date.getDate() == other.date.getDate() &&
                        date.getMonth() == other.date.getMonth() &&
                        date.getYear() == other.date.getYear() &&
                        getText().equalsIgnoreCase(other.getText()) &&
                        getTitle().equalsIgnoreCase(other.getTitle());
            }
        }
        return false;
    }

    /**
     * Follows equals: a positive ID alone, otherwise the calendar day.
     */
    @Override
    public int hashCode() {
        if (getDiaryID() > 0) {
            return Long.valueOf(getDiaryID()).hashCode();
        }
        return Objects.hash(date.getDate(), date.getMonth(), date.getYear());
    }
}
