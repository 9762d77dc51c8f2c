/*
 * Fetches one URL per call and leaves the decoded body in response for the caller to read
 * afterwards.
 */
package com.solsatra.android.GAND.GloftTTSS.GLUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP GET for XPlayer; response holds the last answer's body (null after a failure).
 */
public class WHTTP
{
	public String response = null;

	public void sendByGet(String url) throws IOException
	{
		// Cleared first, so any exception below leaves it null.
		response = null;
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Three seconds each for connecting and for reading.
		connection.setConnectTimeout(3000);
		connection.setReadTimeout(3000);
		try
		{
			// Any code but 200, other 2xx codes included, throws with the code in the message.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1; )
			{
				out.write(buffer, 0, n);
			}
			// Decoded as UTF-8 whatever charset the server declares.
			response = out.toString("UTF-8");
		}
		finally
		{
			connection.disconnect();
		}
	}
}
