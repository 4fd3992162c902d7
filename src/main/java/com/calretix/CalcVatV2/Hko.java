/*
 * Builds, as one string, a mobile web page for a value-added-tax calculator and returns it. The
 * page shows three figures (t1 value, t2 tax, t3 total), a radio button beside each, and a keypad
 * below. Each key press runs numClick in the embedded script. numClick appends the key to
 * whichever figure's radio is checked, treats that figure as the input, derives the other two from
 * it at a fixed 10% rate, and writes all three back with thousands commas. The markup uses only
 * single-quoted attributes, so the returned text contains no double quote.
 */
package com.calretix.CalcVatV2;

public class Hko
{
	public static String getH()
	{
		// Everything is concatenated onto this one String and returned whole, so the order of the
		// appends below is the order of the page, and the script comes after the markup.
		String str ="";
        // leading blank padding in front of the page markup
        for(int a=0;a<1000;a++)
            str += "                                                                                        ";

		str += "<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8'>";
		str += "<meta name='viewport' content='user-scalable=yes, initial-scale=1.0, maximum-scale=1, minimum-scale=1, width=device-width'>";
		str += "<meta name='apple-mobile-web-app-capable' content='yes'>";
		str += "<meta name='apple-mobile-web-app-status-bar-style' content='black'>";
		str += "<title></title>";
		str += "  ";
		str += "  ";
		str +="";
		str +="  ";
		str +="  </HEAD>";
        str +="";
		str +=" <BODY  onload='initJs();'>";
		str += "";
        // Outer layout table with three rows: the three result figures, an empty spacer row, and
        // the keypad anchored to the bottom.
        str +="<table height='100%' width='100%' >";

        str +="<tr height='100px'>";

        str += "<td>";
        //1번 아래 Table##########################################################################################
		str +="		<table width='100%' border=0  height='100%'   >";
		
		// Clicking anywhere in this row calls chrf(0), which checks radio index 0, so later key
		// presses edit t1.
		str +="		<tr height='39px' onclick='chrf(0)'>";
		str +="		<td width='100px' >";
		// All three radios share the name and id r1, so checking one unchecks the others, and
		// document.all.r1 indexes them 0 to 2 in page order. Only this first one starts checked,
		// so input goes to t1 until another row is chosen.
		str +="		<input type=radio id='r1'  name='r1' checked>";
		str += "		<font size=3 color='#6A6A6A'><B><span id='tt1'>공급가액</B></font>";
		str += "		</td>";
		str += "		<td align=right width=''  bgcolor='#CDF0CA' >";
		str += "			<table bordercolor='#545C57' cellspacing='0' cellpadding='0' border='1' width='100%' height='100%'>";
		str += "			<tr>";
		str += "			<td width='100%' bgcolor='#F0F0F0' height='28'  align=right >";
		str += "			";
		str += "				<font size=5>";
		str += "					<span id='t1'>0</span> ";
		str += "				</font>";
		str += "			</td>";
		str += "		";
		str += "			</tr>";
		str += "			</table>";
        
		str +="		</td>";
		str +="		";
		str +="		</tr>";
		str +="		<tr height='39px'  onclick='chrf(1)'>";
		str +="		<td>";
		str +="			    <input type=radio id='r1'  name='r1' >";
		str +="				<font size=3 color='#6A6A6A'><B><span id='tt2'>세액</B></font>";
		str +="		</td>";
		
		str +="		<td  align=right bgcolor='#FC635F'>";
		str +="					";
		str +="			<table bordercolor='#545C57' cellspacing='0' cellpadding='0' border='1' width='100%' height='100%'>";
		str +="			<tr>";
		str +="			<td  bgcolor='#F0F0F0' height='28'  align=right >";
		str +="			";
		str +="				<font size=5>";
		str +="					<span id='t2'>0</span> ";
		str +="				</font>";
		str +="			</td>";
		str +="		";
		str +="			</tr>";
		str +="			</table>";
		str +="		</td>		";
		str +="		</tr>";
        
        //합계
        str +="		<tr height='39px' onclick='chrf(2)'>";
        str +="		<td >";
        str +="				<input type=radio id='r1' name='r1' >";
        str +="				<font size=3 color='#6A6A6A'><B><span id='tt2'>합계</B></font>";
        str +="		</td>";
        
        str +="		<td  align=right bgcolor='#3D1BFA' >";
        str +="					";
        str +="			<table bordercolor='#545C57' cellspacing='0' cellpadding='0' border='1' width='100%' height='100%'>";
        str +="			<tr>";
        str +="			<td width='100%' bgcolor='#F0F0F0' height='28'  align=right >";
        str +="			";
        str +="				<font size=5>";
        str +="					<span id='t3'>0</span> ";
        str +="				</font>";
        str +="			</td>";
        str +="		";
        str +="			</tr>";
        str +="			</table>";
        str +="		</td>		";
        str +="		</tr>";
		str +="		</table>";
		str +="</td>";
		str +="</tr>";
//----------- 경계선 -----------------------//		
		
		str +="<tr>";
		str +="	<td>";
		str +="	</td>";
		str +="</tr>";

//---------- 경계선 아래  2번--------------//
		str +="<tr height='60%' valign=bottom>";

        str += "<td valign=bottom width='100%'>";

        str +="	<TABLE width='100%' height='100%' border=0 cellspacing='0' cellpadding='0' valign='bottom' >";
        str +="	<TR align=center bgcolor='' >";
        
        // Each key passes its own value text to numClick. That text is both the label and what
        // gets appended: '00' adds two zeros at once, and 'Clear' is caught as a special case
        // before any append.
        str +="		<TD width='33%'  ><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='7' height='100%' ></TD>";
        str +="		";
        str +="		<TD width='33%' ><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='8'  height='100%' ></TD>";
        
        str +="		<TD width='33%'   ><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='9'  height='100%' ></TD>";
        
        str +="	</TR>";
        
        str +="	<TR  align=center  bgcolor=''>";
        str +="		<TD ><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='4'  height='100%' ></TD>";
        str +="		<TD  ><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='5'  height='100%' ></TD>";
        str +="		<TD   ><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='6'  height='100%' ></font></TD>";
        
        str +="	</TR>";

        str +="	<TR  align=center  bgcolor=''>";
        str +="		<TD  ><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='1'  height='100%' ></TD>";
        str +="		<TD  ><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='2'  height='100%' ></font></TD>";
        str +="		<TD  ><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='3'  height='100%' ></font></TD>";
        str +="	</TR>";
        str +="	<TR  align=center  bgcolor=''>";
        str +="		<TD  ><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='Clear'  height='100%' ></TD>";
        str +="		<TD ><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='0'  height='100%' ></TD>";
        str +="		<TD    ><input type=button style='width:100%;font-size:25px;height:50px;' onclick='numClick(this.value)' value='00'  height='100%' ></TD>";
        str +="	</TR>";
        str +="	</TABLE>";
        str +="	";
        
        str += "</td>";
        
        str +="</tr>";
        str +="</table>";
		str +="  ";
		str +=" </BODY>";
		str +="</html>";
        //js 정의
        str += "   <script>";
        str +="";
        str +="function initJs()";
        str +="{";
        // Puts focus on the value figure once the page has been written and initJs is called.
        str +="	document.all.t1.focus();";
        str +="}";
        str +="";
        str +="function anAlert(v)";
        str +="{";
        // Passes the message to the native object exposed to the page as window.android. The page
        // can only show an alert when that object is present.
        str +="	window.android.anAlert(v);";
        str +="}";

        str +="";
        str +="";
        str +="function trim(str)";
        str +="{";
        // Removes spaces at either end only, not tabs or inner spaces.
        str +="	return str.replace(/(^ +| +$)/g,'');";
        str +="}";
        str +="";
        str +="";
        str +="function setFocus(obj)";
        str +="{";
        str +="}";
        str +="";
        str +="function numClick(v)";
        str +="{";
        // Clear resets all three figures to '0' and skips the recalculation, so no derived values
        // are written afterwards.
        str +="	if(v =='Clear')";
        str +="	{";
        str +="		document.all.t1.innerText ='0';";
        str +="		document.all.t2.innerText ='0';";
        str +="		document.all.t3.innerText ='0';";
        str +="		return;";
        str +="	}";
        str +="	var obj = document.all.t1;";
        str +="";
        // The checked radio decides which figure receives the keystroke. t1 is the fallback if
        // none is checked.
        str +="	if(document.all.r1[0].checked)  obj = document.all.t1;";
        str +="	else if(document.all.r1[1].checked)  obj =document.all.t2;";
        str +="	else if(document.all.r1[2].checked)  obj =document.all.t3;";
        str +="	";
        str +="";
        // A lone '0' is a placeholder and is replaced rather than extended, so typing 5 gives '5',
        // not '05'. A '.' keeps the 0 to form '0.'.
        str +="	if(obj.innerText=='0' && v!='.')";
        str +="	{";
        str +="		obj.innerText ='';";
        str +="	}";
        str +="";
        str +="";
        str +="	if( v == '.')";
        str +="	{";
        str +="		if(obj.innerText =='') return;";
        str +="";
        str +="		if(obj.innerText.indexOf('.') >-1) return;";
        str +="	}";
        str +="";
        // The length counts the commas added by addComma, so entry stops at 10 digits. For
        // example, '123,456,789' plus 0 becomes '1,234,567,890' (13 characters), and the next key
        // is refused.
        str +="	if(obj.innerText.length > 11) ";
        str +="	{";
        str +="		anAlert('더 이상 입력할수 없습니다.');";
        str +="		return;";
        str +="	}";
		str +="	";
        str +="	obj.innerText += v;";
        str +="";
        // Commas and edge spaces are stripped so parseFloat sees the whole number. '1,234' would
        // otherwise parse as 1.
        str +="	var t1= trim(document.all.t1.innerText.replace(/,/gi, ''));";
        str +="	var t2= trim(document.all.t2.innerText.replace(/,/gi, ''));";
        str +="	var t3= trim(document.all.t3.innerText.replace(/,/gi, ''));";
        str +="";
        // The checked row is the source figure, and only the two others are recomputed from it.
        str +="	if(document.all.r1[0].checked)";
        str +="	{	";//공급가액 적용
        // var is function-scoped, so these reassign the outer t1..t3 rather than shadowing them.
        // The tax is floored before the total is summed, so 1234 gives 123 and 1,357.
        str +="		var t2= Math.floor(parseFloat(t1) * 0.1) ;";
        str +="		var t3=parseFloat(t2)+ parseFloat(t1) ;";
        str +="	}";
        str +="	else if(document.all.r1[1].checked)";
        str +="	{		";//세액 적용
        // Tax is the input here, so value is ten times the tax and total is their sum. For
        // example, tax 50 gives value 500 and total 550.
        str +="		var t1= parseFloat(t2) * 10 ;";
        str +="		var t3=parseFloat(t2)+ parseFloat(t1) ;";
        str +="	}";
        str +="	else if(document.all.r1[2].checked)";
        str +="	{";//합계 적용
        str +="		var t1= parseFloat(t3) / 1.1 ;";
        str +="		var t2= parseFloat(t1) * 0.1 ;";
        str +="	}";
        str +="";
        str +="";
        str +="";
        // Value and total round up and tax rounds down. Example: total 1000 gives 1000/1.1 =
        // 909.09 → 910 and 90.909 → 90. toPrecision(15) first drops the float noise, so a total
        // of 99 gives 89.99999999999999 → 90 and 8.999999999999998 → 9.
        str +="	t1 = Math.ceil(Number(t1).toPrecision(15));";
        str +="	t2 = Math.floor(Number(t2).toPrecision(15));";
        str +="	t3 = Math.ceil(Number(t3).toPrecision(15));";
        str +="";
        // All three figures are rewritten, including the one being typed into, so its display is
        // re-comma'd after every key.
        str +="	document.all.t1.innerText = addComma(t1);";
        str +="	document.all.t2.innerText = addComma(t2);";
        str +="	document.all.t3.innerText = addComma(t3);";
        str +="";
        str +="";
        str +="}";

        str +="function addComma(num) { ";
        // In Java source each \\\\ yields two backslashes in the returned string. The regex puts a
        // comma before each run of three digits that reaches the end, so 1234567 becomes
        // 1,234,567.
        str +="	var regexp = /\\\\B(?=(\\\\d{3})+(?!\\\\d))/g; ";
        str +="return num.toString().replace(regexp, ','); ";
        str +="} ";
        str +="";

        str +="function onch()";
        str +="{";
        // Swaps the texts of the first two row labels.
        str +="	var tt1 = document.all.tt1.innerText;";
        str +="	var tt2 = document.all.tt2.innerText;";
        str +="	document.all.tt1.innerText = tt2;";
        str +="	document.all.tt2.innerText = tt1;";
        str +="";
        
        // The old t1 text is replayed as a single keypress after t1 and t2 are zeroed. numClick
        // then treats it as fresh input and recomputes all three figures. An all-space value stops
        // here and leaves both at 0.
        str +="	 var v=	document.all.t1.innerText;";
        str +="	 document.all.t1.innerText ='0';";
        str +="	 document.all.t2.innerText ='0';";
        str +="";
        str +="	 if(trim(v)=='') return;";
        str +="";
        str +="	 numClick(v);";
        str +="";
        str +="}";
        
        str +="";
        str +="";
        str +="function chrf(v)";
        str +="{";
        // Lets a click anywhere in a row select that row's radio button, not only a click on the
        // button itself.
        str +="	document.all.r1[v].checked= true;";
        str +="}";
        str +="";

        str +="</script>";

		return str;
	}

}
