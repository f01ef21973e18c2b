/*
 * Reads and writes display settings in the private "Info" shared preferences (a font style index,
 * a font size and a text-size position) and turns the font style into a Typeface. It also reads a
 * language choice and a user name from the default shared preferences. Font style and size are
 * stored as strings and parsed back into ints, while the text-size position is stored as an int.
 * SettypeFace calls Getfontstyle and picks an asset or built-in face from that index plus one.
 */
package com.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.io.InputStream;
import java.util.Locale;

public class SettingPrefrenceValue
{

    public static int Getfontstyle(Context cxt) {
        SharedPreferences userInformation = cxt.getSharedPreferences("Info", Context.MODE_PRIVATE);
        // The default is "2"; a stored value that isn't an integer makes parseInt throw
        // NumberFormatException, which this method does not catch.
        String font_style = userInformation.getString("fontstyle", "2");
        return Integer.parseInt(font_style);
    }

    public static int GettextSize(Context cxt) {
        SharedPreferences userInformation = cxt.getSharedPreferences("Info", Context.MODE_PRIVATE);
        String fontsize = userInformation.getString("fontsize", "13");

        // Returns the stored size plus 2, so the default "13" gives 15, and a size saved with
        // SettextSize(cxt, 13) also reads back as 15.
        return Integer.parseInt(fontsize) + 2;
    }

    public static void Setfontstyle(Context cxt, int fontstyle) {
        SharedPreferences userInformation = cxt.getSharedPreferences("Info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = userInformation.edit();
        editor.putString("fontstyle", fontstyle + "");
        // commit() writes synchronously and returns a success flag, which is ignored here.
        editor.commit();

    }

    public static void SettextSize(Context cxt, int textsize) {
        SharedPreferences userInformation = cxt.getSharedPreferences("Info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = userInformation.edit();
        editor.putString("fontsize", textsize + "");
        editor.commit();
    }

    public static void SettextSizeposition(Context cxt, int textsize) {

        SharedPreferences preferences = cxt.getSharedPreferences("Info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Kept as an int under its own key, apart from the "fontsize" string, so it must stay an
        // int for getInt to read it.
        editor.putInt("textsizepos", textsize);
        editor.commit();
    }

    public static int GettextSizeposition(Context cxt) {
        SharedPreferences preferences = cxt.getSharedPreferences("Info", Context.MODE_PRIVATE);
        // Returns 0 when nothing has been stored yet.
        return preferences.getInt("textsizepos", 0);
    }


    public static Typeface SettypeFace(Context cxt) {
    	AssetManager am = cxt.getAssets();
    	// MontserratRegular is the starting face and is returned if an exception is thrown before
    	// any case assigns tf.
    	Typeface tf =  Typeface.createFromAsset(am,"MontserratRegular.ttf");
    	try
    	{
		// open() throws if the asset is missing, which keeps the default typeface
		int selection = (Getfontstyle(cxt)+1);
		InputStream is = null;
		// The stored index is shifted by one: the default "2" gives case 3 (MontserratLight), and
		// a stored 6 gives case 7 (SANS_SERIF). Any stored value outside 0..8 falls through to
		// Typeface.DEFAULT.
		switch (selection) {
			case 1:
				is = am.open("adorable.TTF");
				tf=  Typeface.createFromAsset(am,"adorable.TTF");
				break;
			case 2:
				 is = am.open("aspire.ttf");
				tf=  Typeface.createFromAsset(am,"aspire.ttf");
				break;
			case 3:
				 is = am.open("MontserratLight.ttf");
				tf=  Typeface.createFromAsset(am,"MontserratLight.ttf");
				break;
			case 4:
				 is = am.open("boomerang.TTF");
				tf=  Typeface.createFromAsset(am,"boomerang.TTF");
				break;
			case 5:
				is = am.open("calligrapher.TTF");
				tf=  Typeface.createFromAsset(am,"calligrapher.TTF");
				break;
			case 6:
				is = am.open("KGTrueColors.TTF");
				tf=  Typeface.createFromAsset(am,"KGTrueColors.TTF");
				break;
			case 7:
				tf = Typeface.SANS_SERIF;
				break;
			case 8:
				tf = Typeface.SERIF;
				break;
			case 9:
				tf = Typeface.MONOSPACE;
				break;
		
			default:tf = Typeface.DEFAULT;break;
			}
		// Only the asset cases set is; the built-in faces leave it null.
		if (is != null)
			is.close();
    	}
    	catch (Exception ex) {
			// A bad stored value or an asset failure is only printed, and tf is returned as last
			// assigned.
			ex.printStackTrace();
		}
		
    	
        return tf;
    }

	public static Locale GetLanguage(FragmentActivity activity) {
		// Preset so that ENGLISH is returned when reading or parsing the preference fails.
		Locale locale = Locale.ENGLISH;
		try {
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
			// Read from the default preferences, not "Info"; the default "3" maps to ENGLISH.
			String language = preferences.getString("tts_language", "3"); // Get languae
			int pos = Integer.parseInt(language); // Change to integer
			Log.d("posss", "AAAA " + pos);
			// For example, "4" gives FRANCE; any value outside 1..11 takes the default branch and
			// gives ENGLISH.
			switch (pos) {
				default:
					Log.d("posssdefault", "AAAA " + pos);
					locale = Locale.ENGLISH;
					break;
				case 1:
					locale = Locale.CANADA;
					Log.d("posss11", "AAAA " + pos);
					break;
				case 2:
					Log.d("posss22", "AAAA " + pos);
					locale = Locale.CHINA;
					break;
				case 3:
					Log.d("posss33", "AAAA " + pos);
					locale = Locale.ENGLISH;
					break;
				case 4:
					Log.d("posss44", "AAAA " + pos);
					locale = Locale.FRANCE;
					break;
				case 5:
					Log.d("posss55", "AAAA " + pos);
					locale = Locale.FRENCH;
					break;
				case 6:
					Log.d("posss66", "AAAA " + pos);
					locale = Locale.GERMAN;
					break;
				case 7:
					Log.d("posss77", "AAAA " + pos);
					locale = Locale.ITALIAN;
					break;
				case 8:
					Log.d("posss888", "AAAA " + pos);
					locale = Locale.JAPAN;
					break;
				case 9:
					Log.d("posss999", "AAAA " + pos);
					locale = Locale.KOREA;
					break;
				case 10:
					Log.d("posss100", "AAAA " + pos);
					locale = Locale.US;
					break;
				case 11:
					Log.d("posss111", "AAAA " + pos);
					locale = Locale.UK;
					break;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return locale;
	}

	public static String getUserName(FragmentActivity activity) {
		SharedPreferences preferences =
				PreferenceManager.getDefaultSharedPreferences(activity);
		// Falls back to "Main" when no username has been saved.
		String name = preferences.getString("prefUsername", "Main");
		return name;
	}
}
