package com.solsatra.android.GAND.GloftTTSS.GLUtils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.solsatra.android.GAND.GloftTTSS.Billing.ServerInfo;
import com.solsatra.android.GAND.GloftTTSS.R;

import java.util.Locale;

/**
 * The phone's identity and SIM, and the billing settings that ship in res/values/billing.xml.
 */
public class Device
{
	private BillingProfile billingProfile = null;

	public Device()
	{
	}

	private static TelephonyManager getTelephonyManager()
	{
		return (TelephonyManager) SUtils.context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public static String getIMEI()
	{
		return getTelephonyManager().getDeviceId();
	}

	public static String getSimCountryIso()
	{
		return getTelephonyManager().getSimCountryIso();
	}

	public static String getSimOperator()
	{
		return getTelephonyManager().getSimOperator();
	}

	public static String getSimOperatorName()
	{
		return getTelephonyManager().getSimOperatorName();
	}

	public static String getBillingVersion()
	{
		return SUtils.context.getString(R.string.billing_version);
	}

	public static String getFormatUnlockWord()
	{
		return SUtils.context.getString(R.string.billing_unlock_word);
	}

	public static String getFormatVersion()
	{
		return SUtils.context.getString(R.string.billing_format_version);
	}

	public static String getDemoCode()
	{
		return SUtils.context.getString(R.string.billing_demo_code);
	}

	public static String getProfileType()
	{
		return SUtils.context.getString(R.string.billing_profile_type);
	}

	/**
	 * The operator profile that res/raw/hdprofiles.xml gives for this SIM, or null when the SIM's
	 * operator is not listed.
	 */
	public BillingProfile getBillingProfile()
	{
		if (billingProfile == null)
		{
			ServerInfo info = new ServerInfo();
			info.loadProfiles(SUtils.context);
			if (info.hasSelectedProfile())
			{
				billingProfile = new BillingProfile(info);
			}
		}
		return billingProfile;
	}

	/**
	 * Reads the selected entry of hdprofiles.xml: the billing number is the entry's carrier code
	 * and mobile number, the unlock prefix its key, the platform id its proxy (-1 for none) and the
	 * operator code its endpoint's mcc and mnc.
	 */
	public static final class BillingProfile
	{
		private ServerInfo info;

		BillingProfile(ServerInfo serverInfo)
		{
			info = serverInfo;
		}

		public String getServerNumber()
		{
			return info.getSelectedProfilePort();
		}

		public String getUnlockPrefix()
		{
			return info.getSelectedProfileName() == null ? "" : info.getSelectedProfileName();
		}

		public int getPlatformId()
		{
			return info.getSelectedProfileType();
		}

		public String getOperatorCode()
		{
			return info.getSelectedProfileMcc() + info.getSelectedProfileMnc();
		}

		public String getLanguageCode()
		{
			return Locale.getDefault().getLanguage();
		}
	}
}
