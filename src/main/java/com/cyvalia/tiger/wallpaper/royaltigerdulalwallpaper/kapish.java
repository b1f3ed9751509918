/*
 * Parses one comma-separated promo schedule into its limits, timing, network action and target.
 * Fields 0 to 5 are maxCount, delay, maxTotal, startTime, interval and endTime, field 6 is the
 * action and field 7 is the target. Spaces are removed from every field before it is used. If
 * there are fewer than eight fields, or any of the first six is not a whole number, every value is
 * set to zero or the empty string.
 */
package com.cyvalia.tiger.wallpaper.royaltigerdulalwallpaper;

public class kapish {
	long maxCount;
	long delay; 
	long  maxTotal; 
	String action;
	String target;
	long startTime;
	long interval;
	long  endTime;
	

	/**
	 * Example: "3, 500, 10, 0, 0, 24, Net, id" gives maxCount 3, delay 500, maxTotal 10, startTime
	 * 0, interval raised from 0 to 1, endTime 24, action "net" and target "id". Any fields after
	 * index 7 are ignored.
	 */
	public kapish(String sc) {

		// expected: eight comma-separated values
		String[] arr = sc.split(",");
		if(arr.length > 7)
		{
			
		// Fields 0 to 5 must be numbers; a blank or non-numeric one falls back to all zeros.
		if (isNumeric(arr[0].replace(" ","")) && isNumeric(arr[1].replace(" ","")) && isNumeric(arr[2].replace(" ","")) && isNumeric(arr[3].replace(" ","")) && isNumeric(arr[4].replace(" ","")) && isNumeric(arr[5].replace(" ","")) ) {
			maxCount = Long.parseLong(arr[0].replace(" ",""));
			delay = Long.parseLong(arr[1].replace(" ",""));
			maxTotal = Long.parseLong(arr[2].replace(" ","")); 		
			
			startTime = Long.parseLong(arr[3].replace(" ","")); 
			interval = Long.parseLong(arr[4].replace(" ",""));
			// The floor of 1 applies only to parsed configs; both fallback branches leave interval
			// at 0.
			if(interval < 1) interval = 1;
			endTime = Long.parseLong(arr[5].replace(" ","")); 
			
			// Only the action is lowercased; the target keeps its case.
			action = arr[6].replace(" ","").toLowerCase();
			target = arr[7].replace(" ","");
		} else {
			maxCount = 0;
			delay = 0;
			maxTotal = 0;
			startTime = 0; 
			interval = 0; 
			endTime = 0; 
			action = "";
			target = "";
		}
		} else {
			maxCount = 0;
			delay = 0;
			maxTotal = 0; 
			startTime = 0; 
			interval = 0; 
			endTime = 0; 
			action = "";
			target = "";
		}
	}
	
	/**
	 * Returns true only when Long.parseLong accepts the text. That means "", "1.5" and values
	 * outside the long range count as non-numeric, while "-5" is accepted.
	 */
	public boolean isNumeric(String val)
	{
		try
		{
			Long.parseLong(val);
		}
		catch (NumberFormatException nfe)  
		{
			return false;   
		}
		return true;  
	}

}
