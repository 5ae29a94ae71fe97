package com.github.velterio.vplus.data.utils;

import java.math.BigDecimal;

import lombok.extern.slf4j.Slf4j;

/**
 * 数字类相关处理
 */
@Slf4j
public final class NumberUtils {

	private static final int HUNDRED = 100;

	///////////////////////////////////////////////////////////////////////////////
	/////////////////////////////基本的封装定义//////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////
	/**
	 * 
	 * 处理为空的数字默认为0
	 * 
	 * @param num
	 * @return
	 */
	public static long valueOf(Long num) {
		return valueOf(num, 0L);
	}

	/**
	 * 
	 * 处理为空的数字默认为defaultVal
	 * 
	 * @param num
	 * @return
	 */
	public static long valueOf(Long num, long defaultVal) {
		if (null == num) {
			return defaultVal;
		}
		return num;
	}

	/**
	 * 
	 * 处理为空的数字默认为0
	 * 
	 * @param num
	 * @return
	 */
	public static int valueOf(Integer num) {
		return valueOf(num, 0);
	}

	/**
	 * 
	 * 处理为空的数字默认为defaultVal
	 *
	 * @param num
	 * @return
	 */
	public static int valueOf(Integer num, int defaultVal) {
		if (null == num) {
			return defaultVal;
		}
		return num;
	}

	/**
	 * 
	 * 处理为空的数字默认为0
	 * 
	 * @param num
	 * @return
	 */
	public static byte valueOf(Byte num) {
		return valueOf(num, (byte) 0);
	}

	/**
	 * 
	 * 处理为空的数字默认为defaultVal
	 *
	 * @param num
	 * @return
	 */
	public static byte valueOf(Byte num, byte defaultVal) {
		if (null == num)
			return defaultVal;
		return num;
	}

	/**
	 * 处理为空的字符串
	 * 
	 * @param str
	 * @return
	 */
	public static String valueOf(String str) {
		return valueOf(str, "");
	}

	/**
	 * 处理为空的小数默认为0
	 * 
	 * @param num
	 * @return
	 */
	public static double valueOf(Double num) {
		return valueOf(num, 0.00D);
	}

	/**
	 * 处理为空的小数默认为defaultVal
	 * 
	 * @param num
	 * @return
	 */
	public static double valueOf(Double num, double defaultVal) {
		if (null == num)
			return defaultVal;
		return num;
	}

	/**
	 * 
	 * 处理为空的小数默认为defaultVal
	 * 
	 * @param num
	 * @return
	 */
	public static float valueOf(Float num, float defaultVal) {
		if (null == num)
			return defaultVal;
		return num;
	}

	/**
	 * 处理为空的字符串
	 *
	 * @param str
	 * @return
	 */
	public static String valueOf(String str, String defaultVal) {
		if (StringUtils.isBlank(str)) {
			return defaultVal;
		}
		return StringUtils.trim(str);
	}


	/////////////////////////////////////////////////////////////////////////////
	///////////////////////////////数字扩展封装//////////////////////////////////
	////////////////////////////////////////////////////////////////////////////
	/**
	 * 获取数值内,对应的新的值
	 *
	 * @param number
	 * @param min
	 * @param max
	 * @return
	 */
	public static int restrainNum(int number,int min, int max) {
		return (number <= min) ? min : ((number >= max) ? max : number);
	}

	public static final int RESTRAIN_NUM_0 = 0;
	public static final int RESTRAIN_NUM_1 = 1;
	public static final int RESTRAIN_NUM_5 = 5;
	public static final int RESTRAIN_NUM_10 = 10;
	public static final int RESTRAIN_NUM_25 = 25;
	public static final int RESTRAIN_NUM_50 = 50;
	public static final int RESTRAIN_NUM_100 = 100;

	/**
	 * char[] to int[]
	 *
	 * @param ca
	 * @return
	 */
	public static int[] charToInt(char[] ca)	{
		int len = ca.length;
		int[] iArr = new int[len];
		try	{
			for(int i=0;i<len;i++)	{
				iArr[i] = Integer.parseInt(String.valueOf(ca[i]));
			}
		} catch(NumberFormatException e) {
			log.error(e.getLocalizedMessage(), e);
		}
		return iArr;	
	}
	

	/**
	 * 将对象转换成十进制整形(支持进制转换):负数/正数且可以通过前缀(0/0x/0X/#)转换进制
	 *
	 * @param str
	 * @param defaultValue
	 * @return
	 */
	public static Integer decode2int(String str,Integer defaultValue) {
		if(str == null) return defaultValue;
		try {
			return (Long.decode(str)).intValue();
		} catch(Exception e) {
			return defaultValue;
		}
	}

	//////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////数字10进制转16进制（int->hex）///////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * 数字10进制转16进制
	 *
	 * @param hex
	 * @return
	 */
	public static String toHex(final int hex){
		String str = Integer.toHexString(hex);
		if(str.length() == 1){
			return "0"+str;
		}
		return str;
	}


    /**
     * 数值准确除;保留2位
     *
     * @param top
     * @param bottom
     * @return
     */
    public static double divide(final double top, final double bottom) {
        return divide(top, bottom, 2);
    }

    /**
     * 数值准确除;默认自定义保留位数 - 解决常见数字计算精度问题(2.0/3浮点精度失真)
     *
     * @param top
     * @param bottom
     * @param decimal
     * @return
     */
    public static double divide(final double top, final double bottom, int decimal) {
        return new BigDecimal(top).divide(new BigDecimal(bottom), decimal, BigDecimal.ROUND_HALF_EVEN).doubleValue();
    }

    /**
     * 数值转换为百分比数(去整形)
     *
     * @param num
     * @return
     */
    public static int percent2Int(double num) {
        return BigDecimal.valueOf(num).multiply(new BigDecimal(String.valueOf(HUNDRED))).intValue();
    }

    /**
     * int转换为百分比小数
     *
     * @param num
     * @return
     */
    public static double int2Percent(int num) {
        return divide(num, HUNDRED);
    }



}
