package com.solsatra.android.GAND.GloftTTSS.GLUtils;

import com.solsatra.android.GAND.GloftTTSS.R;

import java.net.URLEncoder;

/**
 * Asks the game's billing server (billing_server_url in res/values/billing.xml) in a background
 * thread: GET <url>?action=validate|promo|profiles&imei=..&demo=.. (promo adds key and code).
 * validate and promo answer the code as the body (0 paid, 1 subscription, else not paid);
 * profiles answers the profile XML, code 0. -1 when the server can't be reached or answers otherwise.
 */
public class XPlayer
{
	private static WHTTP whttp = new WHTTP();
	private static volatile boolean complete = false;
	private static volatile int lastErrorCode = -1;

	public XPlayer(Device device)
	{
	}

	public static void sendValidationRequest()
	{
		send("validate", null, null);
	}

	public static void sendPromoCodeValidationRequest(String key, String code)
	{
		send("promo", key, code);
	}

	public static void sendProfileRequest()
	{
		send("profiles", null, null);
	}

	private static void send(final String action, final String key, final String code)
	{
		complete = false;
		new Thread(new Runnable()
		{
			public void run()
			{
				int result = -1;
				try
				{
					String url = SUtils.context.getString(R.string.billing_server_url) + "?action=" + action
						+ "&imei=" + URLEncoder.encode(Device.getIMEI(), "UTF-8")
						+ "&demo=" + URLEncoder.encode(Device.getDemoCode(), "UTF-8");
					if (action.equals("promo"))
					{
						url += "&key=" + URLEncoder.encode(key, "UTF-8") + "&code=" + URLEncoder.encode(code, "UTF-8");
					}
					whttp.sendByGet(url);
					result = action.equals("profiles") ? 0 : Integer.parseInt(whttp.response.trim());
				}
				catch (Exception e)
				{
				}
				lastErrorCode = result;
				complete = true;
			}
		}).start();
	}

	public boolean isValidationComplete()
	{
		return complete;
	}

	public boolean isPromoCodeValidationComplete()
	{
		return complete;
	}

	public boolean isSubscriptionValidationComplete()
	{
		return complete;
	}

	public boolean isRequestComplete()
	{
		return complete;
	}

	public static int getLastErrorCode()
	{
		return lastErrorCode;
	}

	public static WHTTP getWHTTP()
	{
		return whttp;
	}
}
