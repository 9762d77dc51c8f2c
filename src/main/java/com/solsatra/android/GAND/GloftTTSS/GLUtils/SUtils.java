package com.solsatra.android.GAND.GloftTTSS.GLUtils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preference helpers on named SharedPreferences files. The installer hands in the application
 * context before any caller needs it.
 */
public class SUtils
{
	static Context context = null;

	public static void setContext(Context ctx)
	{
		context = ctx;
	}

	private static SharedPreferences getPreferences(String file)
	{
		return context.getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	/**
	 * Gives the literal "" when the key is unset: callers compare the result with it by reference.
	 */
	public static String getPreferenceString(String key, String file)
	{
		return getPreferences(file).getString(key, "");
	}

	public static int getPreferenceInt(String key, int defaultValue, String file)
	{
		return getPreferences(file).getInt(key, defaultValue);
	}

	public static boolean getPreferenceBoolean(String key, boolean defaultValue, String file)
	{
		return getPreferences(file).getBoolean(key, defaultValue);
	}

	public static void setPreference(String key, String value, String file)
	{
		getPreferences(file).edit().putString(key, value).commit();
	}

	public static void setPreference(String key, int value, String file)
	{
		getPreferences(file).edit().putInt(key, value).commit();
	}

	public static void setPreference(String key, boolean value, String file)
	{
		getPreferences(file).edit().putBoolean(key, value).commit();
	}

	public static String GetSerialKey()
	{
		return android.os.Build.SERIAL;
	}
}
