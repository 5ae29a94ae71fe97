/*
 * Builds a new file name that keeps the original extension but replaces the base name with an MD5
 * hex digest of the name, an IdWorker 32-character id, or a random UUID. A blank input gives an
 * empty string.
 */
package com.github.velterio.vplus.data.utils;

import java.util.UUID;

import org.apache.commons.io.FilenameUtils;

/**
 * 文件名重命名
 */
public class FileNameUtils {

	/**
	 * 摘要算法方式md5重命名
	 * @param originName
	 * @return
     */
	public static String digeRename(String originName) {
		if(StringUtils.isBlank(originName)) {
			return "";
		}
		// The same original name always gives the same digest. A name with no extension gives a
		// result that ends in a dot, for example "readme" becomes the digest plus ".".
		return DigestUtils.md5Hex(originName) + "." + FilenameUtils.getExtension(originName);
	}


	/**
	 * IdWorker 32位UUID方式重命名
	 * @param originName
	 * @return
     */
	public static String snowRename(String originName) {
		if(StringUtils.isBlank(originName)) {
			return "";
		}
		// Unlike the digest form, the result does not depend on the name, so repeated calls give
		// different names.
		return UniqueUtils.getUUId() + "." + FilenameUtils.getExtension(originName);
	}

	/**
	 * uuid重命名
	 * @param originName
	 * @return
     */
	public static String uuidRename(String originName) {
		if(StringUtils.isBlank(originName)) {
			return "";
		}
		return UUID.randomUUID().toString() + "." + FilenameUtils.getExtension(originName);
	}

}
