/*
 * Checks how SettingPrefrenceValue reads the default shared preferences: language and user name
 * with and without stored values, and the typeface chosen for a font style. Values are written as
 * strings with commit, so the next read sees them at once.
 */
package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingPrefrenceValueTest {

    /**
     * JUnit builds a new instance per test method, so each test gets its own activity as the
     * Context.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private void store(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(key, value).commit();
    }

    @Test
    public void languageAndUserNameAreReadBack() {
        assertEquals(Locale.ENGLISH, SettingPrefrenceValue.GetLanguage(activity));
        assertEquals("Main", SettingPrefrenceValue.getUserName(activity));
        store("tts_language", "4");
        store("prefUsername", "Ann");
        // The stored index "4" yields Locale.FRANCE, while a non-index value like "French" falls
        // back to English.
        assertEquals(Locale.FRANCE, SettingPrefrenceValue.GetLanguage(activity));
        assertEquals("Ann", SettingPrefrenceValue.getUserName(activity));
        store("tts_language", "French");
        assertEquals(Locale.ENGLISH, SettingPrefrenceValue.GetLanguage(activity));
    }

    /** Kids is KGTrueColors.TTF, a proportional font; the fallback MontserratRegular.ttf is monospaced. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theKidsStyleOpensItsOwnFont() {
        // NATIVE graphics makes measureText use real glyph widths; equal widths for iiii and WWWW
        // mark the reference font.
        Paint paint = new Paint();
        paint.setTypeface(Typeface.createFromAsset(activity.getAssets(), "MontserratRegular.ttf"));
        assertEquals(paint.measureText("iiii"), paint.measureText("WWWW"), 0.01f);
        SettingPrefrenceValue.Setfontstyle(activity, 5);
        paint.setTypeface(SettingPrefrenceValue.SettypeFace(activity));
        assertTrue(paint.measureText("iiii") < paint.measureText("WWWW"));
    }
}
