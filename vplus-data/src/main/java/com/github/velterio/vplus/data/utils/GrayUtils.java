/*
 * Decides whether a key falls inside a gray-release share. It hashes the key with murmur3, reduces
 * the hash modulo the rate of the chosen GrayType, and counts a hit when the bucket is below
 * hitRatio. The same key always lands in the same bucket.
 */
package com.github.velterio.vplus.data.utils;

import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing;

import java.nio.charset.Charset;

import lombok.Getter;

/**
 * 灰度配置
 */
public class GrayUtils {

	/**
	 * Shared, stateless hash function. asInt takes the first four bytes of the 128-bit hash.
	 */
	private static HashFunction hashFunction = Hashing.murmur3_128();;
	
	
	/**
	 * Each rate is the number of buckets. hitRatio is counted out of that number, so 30 with
	 * GRAY_100 means about 30%.
	 */
	public static enum GrayType {
		GRAY_100(100,"百分比灰度"),
		GRAY_1000(1000,"千分比灰度"),
		GRAY_10000(10000,"万分比灰度"),
		GRAY_100000(100000,"十万分比灰度"),
		GRAY_1000000(1000000,"百万分比灰度"),
		GRAY_10000000(10000000,"千万分比灰度"),
		GRAY_100000000(100000000,"亿分比灰度")
		;
		
		@Getter
		private int rate;
		@Getter
		private String note;
		GrayType(int rate,String note) {
			this.rate = rate;
			this.note = note;
		}
	}
	
	/**
	 * 是否命中灰度
	 * @param grayType
	 * @param source
	 * @param hitRatio
	 * @return
	 */
	public static boolean hitGray(GrayType grayType, String source,int hitRatio)	{
		if(null == source) {
			source = "";
		}
		// The remainder lies strictly between -rate and rate, so abs maps it into 0 to rate-1.
		// Bytes come from the platform default charset. A null source was turned into "" above, so
		// all null keys share one bucket.
		int hitVal = Math.abs(hashFunction.newHasher().putString(source, Charset.defaultCharset()).hash().asInt() % grayType.getRate());
		return hitRated(hitVal,hitRatio);
	}
	
	/**
	 * 是否命中灰度
	 * @param grayType
	 * @param source
	 * @param hitRatio
	 * @return
	 */
	public static boolean hitGray(GrayType grayType, Number source,int hitRatio) {
		if(null == source) {
			return false;
		}
		// Only intValue is hashed, so numbers that differ only above the low 32 bits share a
		// bucket. A null number never hits.
		int hitVal = Math.abs(hashFunction.newHasher().putInt(source.intValue()).hash().asInt() % grayType.getRate());
		return hitRated(hitVal,hitRatio);
	}

	/**
	 * 灰度命中比率
	 * @param tailVal
	 * @param hitRatio
	 * @return
	 */
	private static boolean hitRated(int tailVal,int hitRatio) {
		// With hitRatio 0 nothing hits, and with hitRatio at or above the rate every key hits.
		if(tailVal < hitRatio) {
			return true;
		} else {
			return false;
		}
	}
}
