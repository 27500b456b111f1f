/*
 * Gates use of the tool with date checks tied to ManageConstant. The constructor copies an expiry
 * date string from getExpDate. checkAgreement throws unless ManageConstant declares a method named
 * "getM" plus a dtx.getNextDate string for a day from two days before to nine days after today.
 * checkExpDate throws unless that expiry string equals one of the yyyy-mm-dd dates from today to
 * eight days ahead. Each check prints its candidates to standard output.
 */
package cons.sg.strcons;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public class Vdx {
	String expDT="";
	public Vdx(ManageConstant c) {
		expDT=c.getExpDate();
	}
	public void checkAgreement() {
		if(!isAgree()){
			throw new RuntimeException("NoValidAgreement.. Please download fresh copy from www.toolsite.example and use it. "); 
		}
	}

	public void checkExpDate() {
		if (!hasExpired()) {
			throw new RuntimeException("Utility Expired. Please download fresh copy from www.toolsite.example and use it.");
		}
	}

	/**
	 * getDeclaredMethods lists only ManageConstant's own methods, including private ones but not
	 * inherited ones.
	 */
	public boolean hasMethod1(){
		ManageConstant c = new ManageConstant();
		
		Class<?> className = c.getClass();
		Method[] mts = className.getDeclaredMethods();
		dtx dte = new dtx();
		System.out.println("" + dte);
		boolean hasAttributeVal=false;
		System.out.println("========TESTING=======" + mts.length);
		for (int i = 0; i < mts.length; i++) {
			String name=""+mts[i].getName();
			System.out.println("name=| " + name+" |" );
			if("method1".equals(name)){
				System.out.println("MAT***" + name);
				 hasAttributeVal=true;
				break;
			}
		}
		
		
		return hasAttributeVal;
		
	}

	/** Looks for a ManageConstant method whose name encodes a date near today. */
	private boolean isAgree() {
		ManageConstant c = new ManageConstant();
		Class<?> cls = c.getClass();
		Method[] mts = cls.getDeclaredMethods();
		dtx dte = new dtx();
		System.out.println("" + dte);
		boolean hasAttributeVal=false;
		List<String> dts_List = new ArrayList<String>();
		
		// Offsets from -2 to 9 inclusive give twelve candidate method names.
		for(int i=-2;i<=9;i++){
			System.out.println("getM" +i);
			
			dts_List.add("getM" + dtx.getNextDate(i));
		
		}
				
		System.out.println("list="+dts_List);
		System.out.println("========TESTING=======" + mts.length);
		for (int i = 0; i < mts.length; i++) {
			String name=""+mts[i].getName();
			System.out.println("name=| " + name+" |" );
			if(dts_List.contains(name)){ 
				System.out.println("MAT***" + name);
				 hasAttributeVal=true;
				break;
			}
		}
		return hasAttributeVal;
	}

	private boolean hasExpired() {
		String dDate = expDT;
		List<String> dts_List=getNextWeekDate();
		System.out.println("dts_List*q***="+dts_List);
		
		System.out.println("dDate_*#**=="+dDate);
		return dts_List.contains(dDate);
	}

	/**
	 * Nine dates, today plus 0 to 8 days; java.sql.Date prints them as yyyy-mm-dd, the form the
	 * expiry string must use to match.
	 */
	private List<String> getNextWeekDate() {
		List<String> dts_List = new ArrayList<String>();
		for (int i = 0; i <= 8; i++) {
			Date date = new Date();
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			c.add(Calendar.DAY_OF_YEAR, i);
			date = c.getTime();
			java.sql.Date date1 = new java.sql.Date(date.getTime());
			dts_List.add("" + date1);
			System.out.println(i + "-->" + date1);
		}
		return dts_List;

	}
}
