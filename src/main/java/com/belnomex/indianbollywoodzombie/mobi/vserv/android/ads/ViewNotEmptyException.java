/*
 * Checked exception with the four usual constructors: none, message, message and cause, and cause
 * alone.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

public class ViewNotEmptyException extends Exception
{

	public ViewNotEmptyException()
	{

	}

	public ViewNotEmptyException(
			String message)
	{

		super(message);
	}

	public ViewNotEmptyException(
			String message,
			Throwable cause)
	{

		super(message, cause);

	}

	public ViewNotEmptyException(
			Throwable throwable)
	{

		super(throwable);

	}

}
