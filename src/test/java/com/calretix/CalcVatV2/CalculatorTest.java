/*
 * Presses keys through the page's numClick and reads back the amount, VAT and sum rows t1 to t3,
 * with chrf choosing the row that takes input; settings saved before launch set the rate and the
 * decimals.
 */
package com.calretix.CalcVatV2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHtmlUnitWebView.class)
public class CalculatorTest
{
	private ShadowHtmlUnitWebView page;

	private void press(String... keys)
	{
		for (String key : keys) page.run("numClick('" + key + "')");
	}

	private void assertRows(String amount, String vat, String sum)
	{
		assertEquals(amount, page.run("document.all.t1.innerText"));
		assertEquals(vat, page.run("document.all.t2.innerText"));
		assertEquals(sum, page.run("document.all.t3.innerText"));
	}

	@Test
	public void amountRowGivesVatAndSumWithCommas()
	{
		StartApp.launch();
		page = StartApp.page();
		press("1", "0", "0", "0");
		// At the default 10% and no decimals, 1000 gives VAT 100 and sum 1,100, with thousands
		// separators.
		assertRows("1,000", "100", "1,100");

		press("Clear");
		page.run("chrf(3)");
		press("9", "9");
		assertRows("90", "9", "99");
	}

	@Test
	public void vatAndSumRowsWorkBackAtTheSavedRate()
	{
		LaunchTest.save("per", "25");
		StartApp.launch();
		page = StartApp.page();
		page.run("chrf(2)");
		press("2", "5");
		assertRows("100", "25", "125");

		press("Clear");
		assertRows("0", "0", "0");
		page.run("chrf(3)");
		press("1", "2", "5");
		assertRows("100", "25", "125");
	}

	@Test
	public void roundsAmountUpAndVatDownToTheSavedDecimals()
	{
		LaunchTest.save("point", "2");
		StartApp.launch();
		page = StartApp.page();
		page.run("chrf(3)");
		press("1", "0", "0");
		// Sum 100 at 10% gives an amount of 90.909..., shown rounded up as 90.91, and VAT of
		// 9.0909..., shown rounded down as 9.09.
		assertRows("90.91", "9.09", "100");
	}

	@Test
	public void roundsWithoutFloatNoiseAtOneDecimal()
	{
		LaunchTest.save("point", "1");
		LaunchTest.save("per", "15");
		StartApp.launch();
		page = StartApp.page();
		page.run("chrf(2)");
		press("2", ".", "1");
		// VAT 2.1 at 15% means an amount of exactly 14 and a sum of 16.1, with no trailing float
		// digits.
		assertRows("14", "2.1", "16.1");
	}

	@Test
	public void keypadEditsTheSelectedRow()
	{
		StartApp.launch();
		page = StartApp.page();
		press("1", "2", "00");
		assertRows("1,200", "120", "1,320");
		press("←");
		assertRows("120", "12", "132");

		press("Clear", ".", ".");
		assertEquals("0.", page.run("document.all.t1.innerText"));
		press("5");
		// With no decimals, 0.5 shows as 1 in the amount row while VAT and sum show 0.
		assertRows("1", "0", "0");

		press("Clear", "9", "00", "00", "00", "00", "00");
		// Eleven digits is the limit: one more key is refused with a toast and the rows stay as
		// they were.
		assertRows("90,000,000,000", "9,000,000,000", "99,000,000,000");
		press("1");
		assertEquals("No more input.", ShadowToast.getTextOfLatestToast());
		assertRows("90,000,000,000", "9,000,000,000", "99,000,000,000");
		press("←");
		assertRows("9,000,000,000", "900,000,000", "9,900,000,000");
	}

	@Test
	public void koreanPageComputesAtTenPercent()
	{
		StartApp.launch();
		page = StartApp.page();
		MainActivity.webView.loadUrl("javascript:document.write(\"" + Hko.getH() + "\")");
		press("1", "0", "00");
		assertRows("1,000", "100", "1,100");

		press("Clear");
		// On this page, 1100 typed after chrf(2) comes back as a sum of 1,100 on an amount of
		// 1,000.
		page.run("chrf(2)");
		press("1", "1", "00");
		assertRows("1,000", "100", "1,100");
		press("Clear", "9", "9");
		assertRows("90", "9", "99");

		press("Clear");
		page.run("chrf(0)");
		press("1", "2", "3", "4");
		assertRows("1,234", "123", "1,357");
	}
}
