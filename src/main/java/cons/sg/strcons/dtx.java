/*
 * Produces date strings offset by a number of days from now. getDate removes the dashes from the
 * yyyy-mm-dd form, and getNextDate turns each dash into '9', the form Vdx looks for in method
 * names. main prints seven such strings for offsets 1 to 7, each after the number i*i+5.
 */
package cons.sg.strcons;

import java.util.Calendar;
import java.util.Date;

public class dtx {

	public static void main(String[] args) {

		dtx dte = new dtx();
		System.out.println("" + dte);
		for (int i = 1; i < 8; i++) {
			System.out.println((i * i + 5) + "" + getNextDate(i));
		}

	}

	public static String getDate(int dateToAdd) {
				Date date = new Date();
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Adding to DAY_OF_YEAR rolls over month and year boundaries, and a negative offset moves
		// back.
		c.add(Calendar.DAY_OF_YEAR, dateToAdd);
		date = c.getTime();
		java.sql.Date date1 = new java.sql.Date(date.getTime());
		return (""+date1).replace("-","");
		
	}

	/** Date offset from today, with the dashes replaced by '9'. */
	public static String getNextDate(int dateToAdd) {
		Date date = new Date();
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.DAY_OF_YEAR, dateToAdd);
		date = c.getTime();
		java.sql.Date date1 = new java.sql.Date(date.getTime());
		return (""+date1).replace('-', '9');
	}

}
