/*
 * Background thread that reports an exception as an analytics hit. It joins the message and the
 * stack trace with " : ", URL-encodes the package name, and, if reporting is enabled, sends the
 * built query through sendRequest. If encoding the package name fails, it stays empty; other
 * failures are only printed.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class ExceptionReporter extends Thread
{

	private final String		message;

	private final Exception		exception;

	private VservManager	manager;

	ExceptionReporter(
			final VservManager manager, final String message,
			final Exception exception)
	{

		this.manager = manager;

		this.message = message;

		this.exception = exception;

	}

	@Override
	public final void run()
	{

		String pckgName = "";
		// String.valueOf turns a null message into "null" instead of throwing.
		String exception_str = new StringBuilder(String.valueOf(message)).append(" : ")
				.append(Log.getStackTraceString(exception)).toString();
		if (VservManager.context != null)
		{
			try
			{
				if (VservManager.context
						.getPackageName() != null)
				{
					pckgName = URLEncoder.encode(
							VservManager.context
									.getPackageName(),
							"UTF-8");
				}
			}
			catch (UnsupportedEncodingException e)
			{
			}
		}
		try
		{

			// The reporting check runs inside the thread, so a disabled setting still costs a
			// thread start but sends nothing.
			if (VservManager.shouldReportExceptions())
			{
				// The exception text and the SDK label are URL-encoded so that spaces and '&' in
				// stack traces cannot break the query.
				String

				requestQuery = new StringBuilder(
						"payload_data&v=1&tid=UA-00000000-0&cid=555&t=exception&exd=")
						.append(URLEncoder.encode(exception_str,
								"UTF-8"))
						.append("&exf=1&an=")
						.append(URLEncoder.encode(
								"AndroidAdSDK A-AN-2.2.2_W-WIN-2.4.2",
								"UTF-8"))
						.append("&aid=")
						.append(pckgName).toString();

				VservManager.sendRequest(
						"http://www.google-analytics.com/collect?", requestQuery);
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

}
