package com.beltenex.lszj_fkmm.baidu;

/**
 * Shared counters for LogoActivity; LogoTimes is not reset and persists across activity instances.
 */
public class LogoInfo {

	public static int LogoTimes = 0;
	public static int LogoTimesMax = 1;
	
	static int[] _res_id_list = new int[2];
	
}
