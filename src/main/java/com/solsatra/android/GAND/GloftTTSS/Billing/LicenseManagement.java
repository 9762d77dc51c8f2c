/*
 * Keeps the game's unlock state in a named preference store, saving each value encrypted as
 * "random#IMEI#value" with a cipher whose key is built from the device IMEI, and reading a value
 * back only when its middle field matches the current IMEI. The server checks each create a Device
 * and XPlayer, send a request, then poll every 50 ms until the player reports completion. They
 * then map the player's last error code to a saved unlock type (1 full, 2 subscription), a lock,
 * or no change. isUnlocked reads the stored type and compares a decrypted license string for full
 * unlocks; for subscriptions it asks the server and falls back to a capped local count. The
 * encrypter must exist before any encrypt or decrypt call; ValidateGame, isDemo and saveUnlockGame
 * create it when null.
 */
package com.solsatra.android.GAND.GloftTTSS.Billing;

import com.solsatra.android.GAND.GloftTTSS.GLUtils.Device;
import com.solsatra.android.GAND.GloftTTSS.GLUtils.SUtils;
import com.solsatra.android.GAND.GloftTTSS.GLUtils.XPlayer;

import java.util.Date;
import java.util.Random;

public class LicenseManagement
{
	private static Device device;
    private static XPlayer player;
    
    private static long lastValidationTime = -999;
    private static int initialValue = 1;
    private static int counter = 0;
    private static int defaultDays = 31;
    private static long baseTime;
    private static long MS_PER_DAY = 86400000;
    private static long MS_PER_MONTH = 86400000L * 31;
    private static byte flagK = -1;
    private static byte flagL = -1;
    private static byte flagM = 0;
    private static String preferencesName = "GameBInfo";
    private static String unlockedKey = "PREFERENCES_GAME_UNLOCKED";
    private static String needValidationKey = "PREFERENCES_NEED_VALIDATION_ON_SERVER";
    private static String unlockCodeKey = "PREFERENCES_GAME_UNLOCK_CODE";
    private static String randomCodeKey = "PREFERENCES_GAME_RANDOM_CODE";
    private static String messageSendKey = "PREFERENCES_GAME_MESSAGE_SEND";
    private static String serverNumberKey = "PREFERENCES_GAME_SERVER_NUMBER";
    private static String firstRunKey = "PREFERENCES_TRACKING_FIRST_RUN";
    private static String resDownloadStartKey = "PREFERENCES_TRACKING_RES_DOWNLOAD_START";
    private static String resDownloadedKey = "PREFERENCES_TRACKING_RES_DOWNLOADED";
    private static String downloadedFromKey = "PREFERENCES_TRACKING_DOWNLOADED_FROM";
    private static int typeFull = 1;
    private static int typeSubscription = 2;
    private static int unsetValue = -1;
    private static int lastSubscriptionCode = 0;
    private static int demoTypeValue = 1;
    private static int pendingState = 0;
    private static int fullValue = 1;
    /**
     * Cap on local subscription checks; ValidateLocalSubscription accepts stored counts below 3,
     * so counts 0, 1 and 2 pass.
     */
    private static int maxFreeCount = 3;
    private static String fullLicenseKey = "PREFERENCES_FULL_LICENSE";
    private static String mrcActiveKey = "PREFERENCES_MRC_ACTIVE";
    private static String mrcCountKey = "PREFERENCES_MRC_COUNT";
    private static String mrcValidKey = "PREFERENCES_MRC_VALID";
    private static String mrcLicenseKey = "PREFERENCES_MRC_LICENSE";
    /**
     * Appended to the IMEI to form the license plaintext that saveUnlockGame stores and isUnlocked
     * and ValidateLocalSubscription compare against.
     */
    private static String licenseSeed = "J$2J5SH%7H@N92F5N$6NN@7!N9$&BK4O8BXV";

    /**
     * Stays null until lazily created; getEncrypt and both getValue overloads use it directly.
     */
    private static StringEncrypter encrypter = null;
    public static boolean enabled = false;

    /**
     * Takes the text between the first "(" and the first ")" as an int; for example "ABC(123)"
     * gives 123 and returns true. Missing brackets or non-numeric text throw inside the try and
     * give false.
     */
    public static boolean ContainsUnlockCode(String string)
    {
    	boolean result = false;
    	try
    	{
    		int value = Integer.parseInt(string.substring(string.indexOf("(") + 1, string.indexOf(")")));
    		if(value != -1)
    			result = true;
    	} 
    	catch (Exception e) 
    	{
    	}
    	
        return result;
    }

    public static String GenerateLicense()
    {
        // getEncrypt wraps IMEI+seed as "random#IMEI#IMEI+seed", so getValue(String) returns
        // IMEI+seed for the comparisons made elsewhere.
        return getEncrypt(Device.getIMEI() + licenseSeed);
    }

    public static boolean TrackingPurchaseFailed(int result)
    {
        return true;
    }
    
    public static boolean TrackingPurchaseSuccess(int code)
    {
        return true;
    }
    
    public static boolean ValidateGame()
    {
    	boolean result = true;
    	device = new Device();
        player = new XPlayer(device);
        
        if(encrypter == null)
        {
        	// The key depends on the IMEI, so stored values are tied to the device that wrote
        	// them.
        	encrypter = new StringEncrypter("TTSS" + Device.getIMEI());
        }
        
    	// The request is sent statically but completion is polled on the new player instance; the
    	// calling thread blocks in 50 ms sleeps, and interruptions are ignored.
    	XPlayer.sendValidationRequest();
        while(!player.isValidationComplete())
        {
        	try 
        	{
				Thread.sleep(50);
			} 
        	catch (Exception e) 
			{
			}
        }
        
        // With billing version "3", error code 1 saves a subscription; otherwise code 0 saves a
        // full unlock, and any other code returns false without changing stored state.
        if(Device.getBillingVersion().equals("3") && XPlayer.getLastErrorCode() == 1)
        {
            saveUnlockGame(2);
        }
        else if(XPlayer.getLastErrorCode() == 0)
        {
            saveUnlockGame(1);
        }
        else
        {
        	result = false;
        }
        
        return result;        
    }
    
    public static boolean ValidateLocalSubscription()
    {
        boolean result = false;
        // Must decrypt to IMEI+seed, which saveUnlockGame(2) stores and lockGame replaces with
        // "NULL".
        String vals = getValue(mrcLicenseKey);
        
        if(vals.equals(Device.getIMEI() + licenseSeed))
        {
            int value = decryptFreeCount();
        
            // Example: stored count 2 returns true and saves 3, so the next call sees 3 and
            // returns false. An unreadable count decrypts to -1, which passes and saves 0.
            if(value < maxFreeCount)
            {
            	result = true;
                SUtils.setPreference(mrcCountKey, encryptFreeCount(value + 1), preferencesName);
            }
        }

        return result;
    }
    
    public static boolean ValidatePromoCode(String key, String code)
    {
    	boolean result = true;
    	device = new Device();
        player = new XPlayer(device);
        
    	XPlayer.sendPromoCodeValidationRequest(key, code);
        while(!player.isPromoCodeValidationComplete())
        {
        	try 
        	{
				Thread.sleep(50);
			} 
        	catch (Exception e) 
			{
			}
        }

        // Only error code 0 unlocks; a successful promo code always grants the full type.
        if(XPlayer.getLastErrorCode() == 0)
        {
            saveUnlockGame(LicenseManagement.typeFull);
        }
        else
        {
        	result = false;
        }
        
        return result;
    }
    
    public static int ValidateServerSubscription()
    {
    	int result = -1;
    	
    	device = new Device();
		player = new XPlayer(device);
				
    	XPlayer.sendValidationRequest();
    	while(!player.isSubscriptionValidationComplete())
		{
    		try 
    		{
				Thread.sleep(50);
			} 
    		catch (Exception e) 
			{
			}
		}
    	
    	
        // Code 0 locks and returns 0, and code 1 saves a subscription and returns 1. Any other
        // code returns -1 and leaves stored state alone, which ValidateSubscription treats as
        // "server gave no answer".
        switch (XPlayer.getLastErrorCode()) 
        {
            case 0:
                lockGame();
            	result = 0;
                break;
            case 1:                
                saveUnlockGame(LicenseManagement.typeSubscription);
            	result = 1;
                break;
        }
        
        return result;
    }

    public static boolean ValidateSubscription()
    {
        boolean result = true;
        int state = ValidateServerSubscription();
        
        // -1 falls back to the local count, 1 passes, and 0 (the game was just locked) fails.
        if(state == -1)
        {
            result = ValidateLocalSubscription();
        }
        else if(state != 1)
        {
        	result = false;
        }
        
        return result;        
    }

    public static void debugSavedValues()
    {
    	
    }
    
    public static int decryptFreeCount()
    {
        // Returns -1 when the key is absent, unreadable or written under another IMEI.
        return getValue(mrcCountKey, -1);
    }
    
    public static int decryptType()
    {
        return getValue(unlockedKey, -1);
    }

    public static String encryptFreeCount(int count)
    {
        return getEncrypt(count);
    }
    
    public static String encryptType(int typeUnlocked)
    {
    	return getEncrypt(typeUnlocked);
    }

    public static String getEncrypt(int value)
    {
    	// The time-seeded random first field makes the plaintext differ between writes of the same
    	// value; readers ignore it and check only the IMEI and value fields.
    	String plaintext = new Random(System.currentTimeMillis()).nextLong() + "#" + Device.getIMEI() + "#" + value;
    	return encrypter.encrypt(plaintext);
    }
    
    public static String getEncrypt(String value)
    {
    	String plaintext = new Random(System.currentTimeMillis()).nextLong() + "#" + Device.getIMEI() + "#" + value;
    	return encrypter.encrypt(plaintext);
    }
    
    public static int getRandomCodeNumber()
    {
        return SUtils.getPreferenceInt(randomCodeKey, -1, preferencesName);
    }
    
    public static String getServerNumber()
    {
        return SUtils.getPreferenceString(serverNumberKey, preferencesName);
    }
    
    public static int getUnlockCodeNumber()
    {
        return SUtils.getPreferenceInt(unlockCodeKey, -1, preferencesName);
    }
    
    public static int getValue(String keyName, int defaultValue)
    {
    	String s = SUtils.getPreferenceString(keyName, preferencesName);
    	int result = defaultValue;
    	
    	try 
    	{
    		// An empty stored string skips decryption and yields the default.
    		if(s != "")
    		{
    			// encrypted value
    			// random#imei#value
    			s = encrypter.decrypt(s);
    			
    			String[] values = s.split("#");
    			// Requires exactly three fields with the IMEI in the middle. Decryption errors or
    			// a non-numeric third field are caught and also give the default.
    			if(values.length == 3 && values[1].compareTo(Device.getIMEI()) == 0)
    			{
    				result = Integer.parseInt(values[2]);
    			}
    		}
		} 
    	catch (Exception e) 
		{
		}
    	
    	return result;
    }
    
    public static String getValue(String keyName)
    {
    	String s = SUtils.getPreferenceString(keyName, preferencesName);
    	try 
    	{
    		// On a failed IMEI check or an exception, the result is whatever s holds at that
    		// point, so callers must compare it with an expected value rather than trust it.
    		if(s != "")
    		{
				s = encrypter.decrypt(s);
    			String[] values = s.split("#");
    			if(values.length == 3 && values[1].compareTo(Device.getIMEI()) == 0)
    			{
    				s = values[2];
    			}
    		}
		} 
    	catch (Exception e) 
		{
		}
    	
    	return s;
    }

    public static boolean isDemo()
    {
    	boolean result = false; 
    	
    	device = new Device();
        // isUnlocked reads encrypted preferences, so the cipher is set up first.
        if(encrypter == null)
        {
        	encrypter = new StringEncrypter("TTSS" + Device.getIMEI());
        }
        
    	result = !isUnlocked();
    	
        return result;        
    }
    
    public static boolean isServerValidationRequired()
    {
        boolean flag = true;
        
        flag = SUtils.getPreferenceBoolean(needValidationKey, flag, preferencesName);
        
        return flag;
    }
    
    public static boolean isUnlocked()
    {
    	boolean result = true;
    	
    	// basic verification. just test if the stored value is set to the value we want.
    	if(decryptType() == 1)
        {
            if(!getValue(fullLicenseKey).equals(Device.getIMEI() + licenseSeed))
            {
            	result = false;
            }
        }
        else if(decryptType() == 2)
        {
        	result = ValidateSubscription();
        }
        else
        {
        	result = false;
        }
        
        return result;
    }
    
    // the unlock code is the stored random code XORed with a fixed mask
    public static boolean isValidCode(int value)
    {
        return value == (getRandomCodeNumber() ^ 0xd0a4);
    }
    
    public static void lockGame()
    {
        // The encrypted 0 type alone makes isUnlocked return false; the licenses are overwritten
        // with plain "NULL" and the count reset to 0.
        SUtils.setPreference(unlockedKey, encryptType(0), preferencesName);
        SUtils.setPreference(fullLicenseKey, "NULL", preferencesName);
        SUtils.setPreference(mrcCountKey, encryptFreeCount(0), preferencesName);
        SUtils.setPreference(mrcLicenseKey, "NULL", preferencesName);
    }

    public static void persistSubscriptionResults(boolean valid, int state, boolean serverValidation, long validationTime)
    {
        // Ignores all four arguments, stores a plain 1 under the unlock key and clears the
        // server-validation flag.
        SUtils.setPreference(unlockedKey, 1, preferencesName);
        SUtils.setPreference(needValidationKey, false, preferencesName);
    }
    
    public static boolean readUnlockCode(String string)
    {
    	boolean result = false;
    	
    	int value = -1;
    	try 
    	{
    		// Uses the same bracket parsing as ContainsUnlockCode; a parse failure returns false
    		// before any preference is touched.
    		value = Integer.parseInt(string.substring(string.indexOf("(") + 1, string.indexOf(")")));
		} 
    	catch (Exception e) 
		{
			return result;
		}
    	
        if(isValidCode(value))
        {
            // Only a code matching the stored random code is stored.
            setUnlockCodeNumber(value);       
            result = true;
        }
        
        return result;
    }
    
    public static void saveUnlockGame(int typeUnlocked)
    {
    	device = new Device();
        // encryptType needs the cipher, so it is created before writing.
        if(encrypter == null)
        {
        	encrypter = new StringEncrypter("TTSS" + Device.getIMEI());
        }
        
        // Type 1 writes the type and full license. Type 2 writes the type, resets the local count
        // to 0 and writes the subscription license. Any other value writes nothing.
        if(typeUnlocked == LicenseManagement.typeFull)
        {
            SUtils.setPreference(unlockedKey, encryptType(typeUnlocked), preferencesName);
            SUtils.setPreference(fullLicenseKey, GenerateLicense(), preferencesName);
        }
        else if(typeUnlocked == LicenseManagement.typeSubscription)
        {
            SUtils.setPreference(unlockedKey, encryptType(typeUnlocked), preferencesName);
            SUtils.setPreference(mrcCountKey, encryptFreeCount(0), preferencesName);
            SUtils.setPreference(mrcLicenseKey, GenerateLicense(), preferencesName);
        }
    }
    
    public static void setRandomCodeNumber(int value)
    {
        SUtils.setPreference(randomCodeKey, value, preferencesName);
    }
    
    public static void setServerNumber(String string)
    {
        SUtils.setPreference(serverNumberKey, string, preferencesName);
    }
    
    public static void setServerValidation(boolean needValidation)
    {
    }
    
    public static void setUnlockCodeNumber(int value)
    {
        SUtils.setPreference(unlockCodeKey, value, preferencesName);
    }

    public static long today()
    {
        Date date = new Date();
        return date.getTime();
    }
}
