/*
 * The two gender values: male and female.
 */
package com.belnomex.indianbollywoodzombie.mobi.vserv.android.ads;

public enum Gender
{
	MALE, FEMALE
}
