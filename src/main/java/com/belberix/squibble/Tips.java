/*
 * Picks one of four tip string resources uniformly at random.
 */
package com.belberix.squibble;

public class Tips
{
	protected static final int[] sTips = new int[] 
			{   
		R.string.tip_1,
		R.string.tip_2,
		R.string.tip_3,
		R.string.tip_4
	};
	
	public static int randomTipId()
	{
		// Math.random() stays below 1, so the index runs from 0 to 3 and never reaches the length.
		return sTips[(int)(Math.random() * sTips.length)];
	}
}
