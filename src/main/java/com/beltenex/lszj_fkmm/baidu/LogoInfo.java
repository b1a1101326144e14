package com.beltenex.lszj_fkmm.baidu;

/**
 * Shared counters for LogoActivity; LogoTimes persists across activity instances and is reset when
 * the sequence ends.
 */
public class LogoInfo {

	public static int LogoTimes = 0;
	public static int LogoTimesMax = 1;
	
	static int[] _res_id_list = { R.drawable.bm_logo_0, R.drawable.bm_logo_1 };
	
}
