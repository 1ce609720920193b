/*
 * Holds stateless static helpers: an inclusive random integer, folding of values above 19 down by
 * 20, and a fixed label lookup by id and language code.
 */
package com.velreria.card.tarot;

import java.util.Random;

public class ulitities {
	
    /**
     * Example: min 1 and max 3 call nextInt(3), which gives 0 to 2, and adding 1 gives 1 to 3. If
     * max is below min, the bound is zero or negative and nextInt throws.
     */
    public static int randInt(int min, int max) {
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }
    public static int getNumberItem(int pValue)
    {
    	int mNum=pValue;
    	// Example: 25 becomes 5 and 20 becomes 0, while 19 and any negative value come back
    	// unchanged. A value of 40 or more still ends up at 20 or above.
    	if(pValue>19)
    	{
    		mNum=pValue-20;
    	}
    	return mNum;
    }
    public static String getStringGame(int pId,int pLanguage)
    {
    	// Stays empty for any id outside 1 to 5 or any language other than 0 or 1.
    	String mValue="";
    	if(pLanguage==0)
    	{
    		if(pId==1)
    		{
    			mValue="Love";
    		}
    		else
    		if(pId==2)
    		{
    			mValue="Health";
    		}
    		else
    		if(pId==3)
    		{
    			mValue="Glory";
    		}
    		else
    		if(pId==4)
    		{
    			mValue="Money";
    		}else
    		if(pId==5)
    		{
    			mValue="Select a card then click 'Choose'";
    		}
    	}
    	else
    	if(pLanguage==1)
    	{
    		// Language 1 uses the same id layout, with ids 1 to 4 as categories and 5 as the
    		// instruction text.
    		if(pId==1)
    		{
    			mValue="Tình Yêu";
    		}
    		else
    		if(pId==2)
    		{
    			mValue="Sức Khỏe";
    		}
    		else
    		if(pId==3)
    		{
    			mValue="Công Danh";
    		}
    		else
    		if(pId==4)
    		{
    			mValue="Tiền Bạc";
    		}else
    		if(pId==5)
    		{
    			mValue="Chọn 1 lá bài sau đó ấn 'Choose'";
    		}
    	}
    	return mValue;
    }

}
