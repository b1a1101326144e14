/*
 * Keeps a table of exchange codes and their states, loaded from an asset and merged with codes
 * already redeemed. GetInstance lazily creates one shared instance. init must run before checkCode
 * or the save methods, since it stores the Activity they use for SharedPreferences. Redeemed codes
 * are marked "1" both in memory and in the exchange_data preferences, and read_data re-applies
 * those marks after each load.
 */
package com.game.jni;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class Exchange {
	
	static Exchange _globalPointer = null;
	Map<String, String> CodeMap;
	Activity mActivity;
	
	public static Exchange GetInstance()
	{
		if(_globalPointer == null)
		{
			_globalPointer = new Exchange();
		}
		return _globalPointer;
	}
	
	public Exchange()
	{
		CodeMap = new HashMap<String, String>();
	}
	
	public void init(Activity _activity)
	{
		//go read files;
		mActivity = _activity;
		
		String content = "";
		InputStream input = null;
		byte[] data = null;
		boolean _isGo = true;
        try {
            input = _activity.getAssets().open("exchange_code.bin");
            int len = input.available(); 
			data = new byte[len];
			input.read(data);
			
			for(int i=0;i<data.length;i++)
			{
				// Each byte is reduced by its index mod 10 before the bytes become text; for
				// example, byte 13 has 3 subtracted and byte 20 has nothing subtracted.
				data[i] = (byte)(data[i] - (i % 10));
			}
			content = new String(data);
			
        } catch (IOException e) {
			e.printStackTrace();
			_isGo = false;
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
        
        if(_isGo)
        {
        	// The text is a list of code|state records separated by '&'. A later duplicate code
        	// replaces the earlier one.
        	String dataArray[] = content.split("&");
        	for(int i=0;i<dataArray.length;i++)
        	{
        		String _array[] = dataArray[i].split("\\|");
        		CodeMap.put(_array[0], _array[1]);
        	}
        	
        	read_data();
        }
				
		Log.v("sss","size :" + CodeMap.size());
	}
	
	public int checkCode(String _code)
	{
		// Returns 1 for a code marked "1", 0 for one marked "0", and 2 for an unknown code or any
		// other state.
		int _retValue = 2;
		String value = CodeMap.get(_code);
		Log.v("ssss",""+value);
		if(value != null)
		{
			if(value.equals("1"))
			{
				_retValue = 1;
			}
			else if(value.equals("0"))
			{
				_retValue = 0;
			}
		}
		return _retValue;
	}
	
	public void change_and_save(String _code)
	{
		CodeMap.put(_code,"1");
		SharedPreferences mySharedPreferences = mActivity.getSharedPreferences("exchange_data", Activity.MODE_PRIVATE); 
		
		mySharedPreferences.edit().putString(_code,"1").commit();
	}
	
	public void save_data()
	{
		SharedPreferences mySharedPreferences = mActivity.getSharedPreferences("exchange_data", Activity.MODE_PRIVATE); 
		SharedPreferences.Editor ed = mySharedPreferences.edit();
		for(String key : CodeMap.keySet())
		{
			if(CodeMap.get(key).equals("1"))
			{
				ed.putString(key,"1");
			}
		}
		
		ed.commit();
	}
	
	public void read_data()
	{
		SharedPreferences mySharedPreferences = mActivity.getSharedPreferences("exchange_data", Activity.MODE_PRIVATE); 
		
		
		Map<String,?>keys = mySharedPreferences.getAll();  
		for(String key : keys.keySet())
		{
			if(keys.get(key).equals("1"))
			{
				CodeMap.put(key, "1");
			}
		}
	}
}
