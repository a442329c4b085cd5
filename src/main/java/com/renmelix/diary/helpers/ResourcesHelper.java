package com.renmelix.diary.helpers;

import com.renmelix.diary.R;

import java.lang.reflect.Field;
import java.util.regex.Pattern;

/**
 * Looks up the app's drawables by name without a Context, through the fields of R.drawable.
 */
public class ResourcesHelper {

    /**
     * Counts the drawables named prefix followed only by digits, e.g. "emoticon_" counts
     * emoticon_1 to emoticon_N and not emoticon_bgd. With numbering from 1 and no gaps, the count
     * is also the highest number.
     */
    public static int countDrawableWithDigits(String prefix) {
        Pattern pattern = Pattern.compile(Pattern.quote(prefix) + "\\d+");
        int count = 0;
        for (Field field : R.drawable.class.getFields()) {
            if (pattern.matcher(field.getName()).matches()) {
                count++;
            }
        }
        return count;
    }
}
