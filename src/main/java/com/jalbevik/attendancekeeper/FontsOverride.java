package com.jalbevik.attendancekeeper;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

// Puts a font from the assets in place of one of Typeface's static default faces
public final class FontsOverride {

    public static void overrideFonts(Context context, String staticTypefaceFieldName, String fontAssetName) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (Exception e) {
            // a runtime that refuses the replacement keeps its own face
        }
    }
}
