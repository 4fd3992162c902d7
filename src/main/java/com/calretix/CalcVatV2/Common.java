package com.calretix.CalcVatV2;

/**
 * Settings shared by the screens: the VAT rate per and the number of decimals point, as stored in
 * the settings database. MainActivity sets them at launch, Settings when Done is pressed, and Hen
 * reads point while it builds the page.
 */
public class Common
{
	public static String point;
	public static String per;
}
