package com.renmelix.diary.helpers;

import android.content.Context;
import android.util.AtomicFile;

import com.renmelix.diary.models.MyDiary;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;

/**
 * Keeps the saved diaries and the diary being viewed or edited. Diaries are stored as a JSON
 * array in a file in the app's private storage, so they survive restarts. Only add and delete
 * write the file; edits made to a diary object in memory are lost unless it is added again.
 */
public class MyDiaryHelper {

    private static final String FILE_NAME = "diaries.json";

    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_TEXT = "text";
    private static final String KEY_EMOTICON = "emoticon";
    private static final String KEY_DATE = "date";
    private static final String KEY_IMAGES = "images";

    private static MyDiaryHelper instance;

    private final ArrayList<MyDiary> myDiaries = new ArrayList<>();
    private MyDiary currentDiary;
    private boolean changed;

    /**
     * True when the current diary is a saved one opened from a list, false for a new diary that
     * has never been added. Callers set it just before setCurrentDiary.
     */
    public boolean isUserEditing;

    private MyDiaryHelper() {
    }

    public static synchronized MyDiaryHelper getInstance() {
        if (instance == null) {
            instance = new MyDiaryHelper();
        }
        return instance;
    }

    /**
     * Replaces the list in memory with the diaries in storage, newest saved first (the lists sort
     * by date, and diaries of one day keep this order). The list object itself stays the same. A
     * missing file gives an empty list.
     */
    public void load(Context context) {
        myDiaries.clear();
        AtomicFile file = getFile(context);
        try {
            byte[] bytes = file.readFully();
            JSONArray array = new JSONArray(new String(bytes, StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                myDiaries.add(fromJson(array.getJSONObject(i)));
            }
        } catch (FileNotFoundException e) {
            // nothing saved yet
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The list that load, add and delete keep up to date. Callers clone it before filtering.
     */
    public ArrayList<MyDiary> getMyDiaries() {
        return myDiaries;
    }

    /**
     * Saves the diary. The stored diaries are read first, so unsaved changes to other diaries
     * are not written. An edited diary replaces its saved copy (the one equal to it, that is with
     * the same ID) at the same position; a new diary goes first. Once a new diary is saved,
     * isUserEditing becomes true, so saving it again replaces it instead of adding a copy.
     */
    public void add(MyDiary diary, Context context, boolean isUserEditing) {
        load(context);
        if (isUserEditing) {
            int index = myDiaries.indexOf(diary);
            if (index >= 0) {
                myDiaries.set(index, diary);
            } else {
                myDiaries.add(0, diary);
            }
        } else {
            myDiaries.add(0, diary);
            this.isUserEditing = true;
        }
        save(context);
    }

    /**
     * Removes the saved diary equal to the given one (same ID) and writes the rest back.
     */
    public void delete(MyDiary diary, Context context) {
        load(context);
        myDiaries.remove(diary);
        save(context);
    }

    public MyDiary getCurrentDiary() {
        return currentDiary;
    }

    /**
     * A newly set diary starts unchanged, so the changed flag is cleared here.
     */
    public void setCurrentDiary(MyDiary currentDiary) {
        this.currentDiary = currentDiary;
        this.changed = false;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    private AtomicFile getFile(Context context) {
        return new AtomicFile(new File(context.getFilesDir(), FILE_NAME));
    }

    /**
     * Writes the whole list. AtomicFile keeps the previous file until the new one is complete,
     * so a failed write never leaves a half-written list behind.
     */
    private void save(Context context) {
        AtomicFile file = getFile(context);
        FileOutputStream out = null;
        try {
            JSONArray array = new JSONArray();
            for (MyDiary diary : myDiaries) {
                array.put(toJson(diary));
            }
            out = file.startWrite();
            out.write(array.toString().getBytes(StandardCharsets.UTF_8));
            file.finishWrite(out);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            if (out != null) {
                file.failWrite(out);
            }
        }
    }

    private static JSONObject toJson(MyDiary diary) throws JSONException {
        JSONObject object = new JSONObject();
        object.put(KEY_ID, diary.getDiaryID());
        object.put(KEY_TITLE, diary.getTitle());
        object.put(KEY_TEXT, diary.getText());
        object.put(KEY_EMOTICON, diary.getEmoticon());
        if (diary.getDate() != null) {
            object.put(KEY_DATE, diary.getDate().getTime());
        }
        JSONArray images = new JSONArray();
        for (String image : diary.getListOfImages()) {
            images.put(image);
        }
        object.put(KEY_IMAGES, images);
        return object;
    }

    private static MyDiary fromJson(JSONObject object) throws JSONException {
        MyDiary diary = new MyDiary();
        setDiaryID(diary, object.getLong(KEY_ID));
        diary.setTitle(object.optString(KEY_TITLE, ""));
        diary.setText(object.optString(KEY_TEXT, ""));
        if (object.has(KEY_EMOTICON)) {
            diary.setEmoticon(object.getString(KEY_EMOTICON));
        }
        if (object.has(KEY_DATE)) {
            diary.setDate(new Date(object.getLong(KEY_DATE)));
        }
        JSONArray images = object.optJSONArray(KEY_IMAGES);
        if (images != null) {
            for (int i = 0; i < images.length(); i++) {
                diary.getListOfImages().add(images.getString(i));
            }
        }
        return diary;
    }

    /**
     * MyDiary takes its ID from the clock when it is created and has no setter, so the saved ID
     * is put back through its private field. Equality, and with it replacing and deleting, relies
     * on the ID.
     */
    private static void setDiaryID(MyDiary diary, long id) {
        try {
            Field field = MyDiary.class.getDeclaredField("diaryID");
            field.setAccessible(true);
            field.setLong(diary, id);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot restore the ID of a saved diary", e);
        }
    }
}
