/*
 * Builds, as one string, the HTML page of a VAT calculator for a web view. The page has a tax-rate
 * row, three value rows (amount, VAT, sum) each chosen by a radio button, a keypad, and the script
 * that edits and recomputes them. Labels come from the app's string resources through
 * MainActivity.mThis, and the rounding code is picked from Common.point while the string is built,
 * so both must be set before getH runs. In the page, keypad buttons call numClick, row clicks call
 * chrf, and the script reaches the host through window.android (getValue, setValue, anAlert).
 */
package com.calretix.CalcVatV2;

public class Hen {

	public static String getH()
	{
		String html = "";

		// Leading blank padding placed before the page markup
		for(int i=0;i<1000;i++) html += "                                                                                        ";
		// Whitespace before the html tag does not render, so the padding changes the string length
		// but not the page.
		html +="<html><head>";
		html +="<meta http-equiv='Content-Type' content='text/html; charset=utf-8'>";
		html +="<meta name='viewport' content='user-scalable=yes, initial-scale=1.0, maximum-scale=1, minimum-scale=1, width=device-width'>";
		html +="<meta name='apple-mobile-web-app-capable' content='yes'>";
		html +="<meta name='apple-mobile-web-app-status-bar-style' content='black'>";
		html +="<title></title>";
		html +="  ";
		html +="  </HEAD>";
		html +="";
		html +="";
		html +=" <BODY   topmargin='0'>";
		html +="";
		html +="";
		html +="<table height='100%' width='100%' >";
		html +="<tr height='30%'>";
		html +="<td>";
		html +="		<table width='100%' border=0  height='100%'   >";
		html +="		";
		html +="		<tr>";
		html +="		<td width='100px' align=center>";
		// Every radio shares id and name r1, so the script sees them as one collection in document
		// order. This hidden one is index 0, amount is 1 (checked by default), VAT is 2 and sum is
		// 3. Sharing a name means checking one unchecks the rest.
		html +="		<input type=radio id='r1'  name='r1' style=display:none > ";
		// Resource text is concatenated into the markup as is, and MainActivity.mThis must be
		// non-null here or getH throws.
		html +="		<font size=3 color='#6A6A6A'><B><span id='tt1'>"+  MainActivity.mThis.getResources().getString(R.string.tax) +"(%)</B></font>";
		html +="		</td>";
		html +="		<td align=right width=''   >";
		html +="			<table  cellspacing='0' cellpadding='0' border='0' width='100%' height='100%'>";
		html +="			<tr>";
		html +="			<td width='100%'   align=center >";
		html +="			";
		html +="				<font size=5>";
		html +="					<span id='t0'>0</span> % ";
		html +="				</font>";
		html +="			</td>";
		html +="		";
		html +="			</tr>";
		html +="			</table>";
		html +="		</td>";
		html +="		</tr>";
		html +="		";
		html +="		";
		// Clicking anywhere in the row passes the row's radio index to chrf, which makes that
		// value the one the keypad edits.
		html +="		<tr  onclick='chrf(1)'>";
		html +="		<td>";
		html +="		<input type=radio id='r1'  name='r1' checked>";
		html +="		<font size=3 color='#6A6A6A'><B><span id='tt1'>"+  MainActivity.mThis.getResources().getString(R.string.amount)+"</B></font>";
		html +="		</td>";
		html +="		<td align=right width=''  bgcolor='#CDF0CA' >";
		html +="			<table bordercolor='#545C57' cellspacing='0' cellpadding='0' border='1' width='100%' height='100%'>";
		html +="			<tr>";
		html +="			<td width='100%' bgcolor='#F0F0F0'  align=right >";
		html +="			";
		html +="				<font size=5>";
		html +="					<span id='t1'>0</span>";
		html +="				</font>";
		html +="			</td>";
		html +="		";
		html +="			</tr>";
		html +="			</table>";
		html +="		</td>";
		html +="		</tr>";
		html +="		<tr   onclick='chrf(2)'>";
		html +="		<td>";
		html +="			    <input type=radio id='r1'  name='r1' >";
		html +="				<font size=3 color='#6A6A6A'><B><span id='tt2'>"+  MainActivity.mThis.getResources().getString(R.string.vat) +"</B></font>";
		html +="		</td>";
		html +="		<td  align=right bgcolor=''>";
		html +="					";
		html +="			<table bordercolor='#657069' cellspacing='0' cellpadding='0' border='1' width='100%' height='100%'>";
		html +="			<tr>";
		html +="			<td  bgcolor='#F0F0F0'   align=right >";
		html +="			";
		html +="				<font size=5>";
		html +="					<span id='t2'>0</span> ";
		html +="				</font>";
		html +="			</td>";
		html +="		";
		html +="			</tr>";
		html +="			</table>";
		html +="		</td>		";
		html +="		</tr>";
		html +="";
		html +="";
		html +="		<tr  onclick='chrf(3)'>";
		html +="		<td >";
		html +="				<input type=radio id='r1' name='r1' >";
		html +="				<font size=3 color='#6A6A6A'><B><span id='tt2'>"+  MainActivity.mThis.getResources().getString(R.string.sum) +"</B></font>";
		html +="		</td>";
		html +="		<td  align=right bgcolor='#3D1BFA' >";
		html +="					";
		html +="			<table bordercolor='#545C57' cellspacing='0' cellpadding='0' border='1' width='100%' height='100%'>";
		html +="			<tr>";
		html +="			<td width='100%' bgcolor='#F0F0F0' align=right >";
		html +="			";
		html +="				<font size=5>";
		html +="					<span id='t3'>0</span> ";
		html +="				</font>";
		html +="			</td>";
		html +="		";
		html +="			</tr>";
		html +="			</table>";
		html +="		</td>		";
		html +="		</tr>";
		html +="";
		html +="";
		html +="";
		html +="		</table>";
		html +="";
		html +="</td>";
		html +="</tr>";
		html +="";
		html +="<tr height='60%' valign=bottom>";
		html +="<td valign=bottom width='100%'>";
		html +="";
		html +="";
		html +="	<TABLE width='100%' height='100%' border=0 cellspacing='0' cellpadding='0' valign='bottom' >";
		html +="	";
		html +="	<TR  align=center  bgcolor=''>";
		// Each key sends its own label to numClick, so numClick compares against these exact
		// strings, including the arrow used for backspace.
		html +="		<TD colspan=2><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='Clear'  height='100%' ></TD>";
		html +="		";
		html +="		<TD><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='←'  height='100%' ></TD>";
		html +="	</TR>";
		html +="";
		html +="	<TR align=center bgcolor='' >";
		html +="		<TD width='33%'  ><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='7'  height='100%' ></TD>";
		html +="		";
		html +="		<TD width='33%' ><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='8'  height='100%' ></TD>";
		html +="		<TD width='33%'   ><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='9'  height='100%' ></TD>";
		html +="	</TR>";
		html +="";
		html +="	<TR  align=center  bgcolor=''>";
		html +="		<TD ><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='4'  height='100%' ></TD>";
		html +="		<TD  ><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='5'  height='100%' ></TD>";
		html +="		<TD   ><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='6'  height='100%' ></font></TD>";
		html +="	</TR>";
		html +="";
		html +="	<TR  align=center  bgcolor=''>";
		html +="		<TD  ><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='1'  height='100%' ></TD>";
		html +="		<TD  ><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='2'  height='100%' ></font></TD>";
		html +="		<TD  ><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='3'  height='100%' ></font></TD>";
		html +="	</TR>";
		html +="";
		html +="	<TR  align=center  bgcolor=''>";
		html +="		<TD><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='00'  height='100%' ></TD>";
		html +="		<TD><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='0'  height='100%' ></TD>";
		html +="		<TD><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='.'  height='100%' ></TD>";
		html +="	</TR>";
		html +="	</TABLE>";
		html +="	";
		html +="";
		html +="</td>";
		html +="</tr>";

		html +="";
		html +="";
		html +="</table>";
		html +="  ";
		html +=" </BODY>";
		html +="</html>";

		// The script follows the closing html tag, and its functions are global, so the inline
		// onclick handlers find them when clicked.
		html +="<script>";
		html +="";
		html +="";
		// Writes a cookie with path / that expires expiredays days from now, escaping the value.
		html +="function setCookie( name, value, expiredays ) ";
		html +="	{ ";
		html +="	  var todayDate = new Date(); ";
		html +="	  todayDate.setDate( todayDate.getDate() + expiredays ); ";
		html +="	  document.cookie = name + '=' + escape( value ) + '; path=/; expires=' + todayDate.toGMTString() + ';' ;";
		html +="	} ";
		html +="";
		// Scans document.cookie for "name=" at the start of each entry, jumping past the next
		// space each time. It returns the unescaped text up to the next semicolon or the end, or
		// an empty string when no entry matches.
		html +="function getCookie(name) { ";
		html +="var nameOfCookie = name + '='; ";
		html +="var x = 0; ";
		html +="while ( x <= document.cookie.length ) ";
		html +="{ ";
		html +="var y = (x+nameOfCookie.length); ";
		html +="if ( document.cookie.substring( x, y ) == nameOfCookie ) ";
		html +="{ ";
		html +="if ( (endOfCookie=document.cookie.indexOf( ';', y )) == -1 ) ";
		html +="endOfCookie = document.cookie.length; ";
		html +="return unescape( document.cookie.substring( y, endOfCookie ) ); ";
		html +="} ";
		html +="x = document.cookie.indexOf( ' ', x ) + 1; ";
		html +="if ( x == 0 ) ";
		html +="break; ";
		html +="} ";
		html +="return ''; ";
		html +="} ";
		html +="";
		// Loads the saved rate under key per from the host into t0, showing 0 when the host
		// returns an empty string.
		html +="function initJs()";
		html +="{";
		html +="	document.all.t0.innerText = window.android.getValue('per');";
		html +="	if(document.all.t0.innerText=='')";
		html +="	{";
		html +="		document.all.t0.innerText='0';";
		html +="	}";
		html +="	";
		html +="}";
		html +="";
		html +="function anAlert(v)";
		html +="{";
		html +="	window.android.anAlert(v);";
		html +="}";
		html +="";
		html +="";

		// Removes only leading and trailing space characters, not tabs or newlines.
		html +="function trim(str)";
		html +="{";
		html +="	return str.replace(/(^ +| +$)/g,'');";
		html +="}";
		html +="";
		html +="";
		html +="function setFocus(obj)";
		html +="{";
		html +="";
		html +="}";
		html +="";
		// Handles one key press. It edits the text of the selected field, then recomputes the
		// other two fields from it and the rate in t0. Example with rate 10 and amount selected
		// showing 0: pressing 5 clears the 0, appends 5, gives per 0.1, VAT 0.5 and sum 5.5, and
		// then rounds them as Common.point directs.
		html +="function numClick(v)";
		html +="{";
		html +="";
		html +="	if(v =='Clear')";
		html +="	{";
		// Clear resets the rate only while the hidden rate radio is checked; the three values are
		// always reset.
		html +="		if(document.all.r1[0].checked)";
		html +="		{";
		html +="			";
		html +="			document.all.t0.innerText ='0';";
		html +="		}";
		html +="		document.all.t1.innerText ='0';";
		html +="		document.all.t2.innerText ='0';";
		html +="		document.all.t3.innerText ='0';";
		html +="		return;";
		html +="	}";
		html +="	var obj = document.all.t1;";
		html +="";
		// If no radio is checked, obj stays on the amount field.
		html +="	if(document.all.r1[0].checked)  obj = document.all.t0;";
		html +="	else if(document.all.r1[1].checked)  obj = document.all.t1;";
		html +="	else if(document.all.r1[2].checked)  obj =document.all.t2;";
		html +="	else if(document.all.r1[3].checked)  obj =document.all.t3;";
		// Caps a field at 14 characters, but backspace is still allowed so the user can shorten
		// it.
		html +="	if(obj.innerText.length > 13 && v!='←') ";
		html +="	{";
		html +="		anAlert('No more input.');";
		html +="		return;";
		html +="	}";
		html +="";
		html +="";
		// A lone 0 is replaced by the next digit, but a point keeps it, so 0 then . gives 0.
		html +="	if(obj.innerText=='0' && v!='.')";
		html +="	{";
		html +="		obj.innerText ='';";
		html +="	}";
		html +="";
		// A point is refused when a point is already present.
		html +="	if( v == '.')";
		html +="	{";
		html +="		if(obj.innerText =='') return;";
		html +="";
		html +="		if(obj.innerText.indexOf('.') >-1) return;";
		html +="	}";
		// Backspace on a one-character field leaves 0 instead of an empty field; for example 7
		// becomes 0.
		html +="	if(v=='←')";
		html +="	{";
		html +="		var len = obj.innerText.length -1;";
		html +="		var str = obj.innerText.substring(0,  len);";
		html +="		";
		html +="		if(len <=0)";
		html +="		{";
		html +="			obj.innerText =  '0'		;";
		html +="		}else{			";
		html +="			obj.innerText =  str;";
		html +="		}";
		html +="	";
		html +="	}else{";
		// Allows at most three digits after the point, so a fourth fractional digit is ignored.
		html +="		var arr0 = obj.innerText.split('.');";
		html +="		if(arr0.length>1)";
		html +="		{";
		html +="			if(arr0[1].length >=3)";
		html +="			{";
		html +="				return;";
		html +="			}";
		html +="		}";
		html +="		obj.innerText += ''+v+'';";
		// Only appended keys save the rate; Clear and backspace do not call setValue.
		html +="		window.android.setValue('per',document.all.t0.innerText);";
		html +="	}";
		// Displayed values carry commas from addComma, so they are stripped before parseFloat.
		html +="	var t0= trim(document.all.t0.innerText.replace(/,/gi, ''));";
		html +="	var t1= trim(document.all.t1.innerText.replace(/,/gi, ''));";
		html +="	var t2= trim(document.all.t2.innerText.replace(/,/gi, ''));";
		html +="	var t3= trim(document.all.t3.innerText.replace(/,/gi, '')); ";

		// per is the rate as a fraction, for example 10 becomes 0.1.
		html +="	var  per = parseFloat(t0) / 100 ;";
		// A just-typed point ends the press here, so a value like 5. is not rounded away before
		// its decimals are entered.
		html +="	if(v=='.') return;";
		html +="";

		// While the rate is being edited, VAT and sum are recomputed from the current amount.
		// These var lines reuse the function-scoped t1 to t3 declared above.
		html +="	if(document.all.r1[0].checked)";
		html +="	{";
		html +="	";
		html +="		var t2= parseFloat(t1) *per;";
		html +="		var t3=parseFloat(t2)+ parseFloat(t1) ;";
		html +="	}";
		// A new if chain follows, so exactly one of the amount, VAT or sum branches runs for the
		// selected field.
		html +="	if(document.all.r1[1].checked)";
		html +="	{	";
		html +="		var t2= parseFloat(t1) *per;";
		html +="		var t3=parseFloat(t2)+ parseFloat(t1) ;";
		html +="	}";
		html +="	else if(document.all.r1[2].checked)";
		html +="	{		";
		html +="		var t1= parseFloat(t2) / per ;";
		html +="		var t3=parseFloat(t2)+ parseFloat(t1) ;";
		html +="	}";
		// Works back from the total, for example a sum of 125 at rate 25 gives 125 / 1.25 = 100 as
		// amount and 25 as VAT.
		html +="	else if(document.all.r1[3].checked)";
		html +="	{";
		html +="		var t1= parseFloat(t3) / ( 1 + per ) ;";
		html +="		var t2= parseFloat(t1) *per ;";
		html +="	}";
		// Rounding precision follows the configured number of decimal places. toPrecision(15) first
		// drops the float noise, so a sum of 0.29 at two decimals stays 0.29, not 0.28.
		if(Common.point.equals("1"))
		{
			// Amount is rounded up and VAT and sum are rounded down at the chosen precision. The
			// edited field is rewritten too, so with one decimal, typing 5.25 as the amount shows
			// 5.3.
			html +="	t1 = Math.ceil((t1*10).toPrecision(15))/10;";
			html +="	t2 = Math.floor((t2*10).toPrecision(15))/10;";
			html +="	t3 = Math.floor((t3*10).toPrecision(15))/10;";
		}
		else if(Common.point.equals("2"))
		{
			html +="	t1 = Math.ceil((t1*100).toPrecision(15))/100;";
			html +="	t2 = Math.floor((t2*100).toPrecision(15))/100;";
			html +="	t3 = Math.floor((t3*100).toPrecision(15))/100;";
		}
		else if(Common.point.equals("3"))
		{
			html +="	t1 = Math.ceil((t1*1000).toPrecision(15))/1000;";
			html +="	t2 = Math.floor((t2*1000).toPrecision(15))/1000;";
			html +="	t3 = Math.floor((t3*1000).toPrecision(15))/1000;";
		}
		else
		{
			// Any Common.point other than 1, 2 or 3 rounds to whole numbers, for example an amount
			// of 4.2 becomes 5. Common.point must be non-null for the equals calls above.
			html +="	t1 = Math.ceil(Number(t1).toPrecision(15));";
			html +="	t2 = Math.floor(Number(t2).toPrecision(15));";
			html +="	t3 = Math.floor(Number(t3).toPrecision(15));";
		}
		// Results are written back with commas, which is why later presses strip commas before
		// parsing.
		html +="	document.all.t1.innerText = addComma(t1);";
		html +="	document.all.t2.innerText = addComma(t2);";
		html +="	document.all.t3.innerText = addComma(t3);";
		html +="";
		html +="";
		html +="}";

		// Converts the number to a string and replaces each match of the regex with a comma.
		html +="function addComma(num) { ";
		html +="	var regexp = /\\\\B(?=(\\\\d{3})+(?!\\\\d))/g; ";
		html +="return num.toString().replace(regexp, ','); ";
		html +="} ";
		html +="function addComma_back(num) { ";
		html +=" return num.toLocaleString();";
		html +="} ";
		html +="";
		// Swaps the text of the tt1 and tt2 labels, zeroes amount and VAT, and replays the old
		// amount text through numClick unless it was blank.
		html +="function onch()";
		html +="{";
		html +="	var tt1 = document.all.tt1.innerText;";
		html +="	var tt2 = document.all.tt2.innerText;";
		html +="	document.all.tt1.innerText = tt2;";
		html +="	document.all.tt2.innerText = tt1;";
		html +="";
		html +="	 var v=	document.all.t1.innerText;";
		html +="	 document.all.t1.innerText ='0';";
		html +="	 document.all.t2.innerText ='0';";
		html +="";
		html +="	 if(trim(v)=='') return;";
		html +="";
		html +="	 numClick(v);";
		html +="";
		html +="}";
		html +="";
		html +="";
		// Only sets the radio at index v; the next keypad press reads which field is checked.
		html +="function chrf(v)";
		html +="{";
		html +="	document.all.r1[v].checked= true;";
		html +="}";
		html +="";

		html +="</script>";

		// Each call builds a fresh string, so changes to Common.point or the locale show only
		// after the page is rebuilt and reloaded.
		return html;
	}
}
