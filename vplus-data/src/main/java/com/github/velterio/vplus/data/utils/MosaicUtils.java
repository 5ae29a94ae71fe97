/*
 * Masks personal data for display: digits in an address, every character of a name after the
 * first, and phone numbers according to their format. mosaicPhone tests its patterns in a fixed
 * order, so a number matching an earlier pattern never reaches a later one. A null input always
 * yields an empty string.
 */
package com.github.velterio.vplus.data.utils;

import java.util.regex.Pattern;

/**
 * 打马赛克
 */
public class MosaicUtils {


    /**
     * 地址信息打马赛克
     * @param address
     * @return
     */
    public static String mosaicAddress(String address) {
        // A blank address yields "". Otherwise every digit becomes '*', so "Room 12" becomes "Room
        // **".
        return StringUtils.isBlank(address) ? "" : address.replaceAll("\\d", "*");
    }

    /**
     * 电话打马赛克
     * @param phone
     * @return
     */
    public static String mosaicPhone(String phone) {
        if (phone == null){
            return "";
        }
        if (Pattern.compile("^[1][3-8]\\d{9}$").matcher(phone).matches()){
            // Masks the middle four digits of an 11-digit mobile number, so 13812345678 becomes
            // 138****5678.
            phone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
        }else if(Pattern.compile("^(([6|9])\\d{7})|([86]([8|6])\\d{6})$").matcher(phone).matches()){
            //8位号码，6|8|9开头
            phone = phone.substring(0, 2) + "****" + phone.substring(6, 8);
        } else if(Pattern.compile("^[0][9]\\d{8}$").matcher(phone).matches()){
            //10位号码，09开头+8位数字
            phone = phone.substring(0, 2) + "****" + phone.substring(6, 10);
        } else if(Pattern.compile("^((0\\d{2,3})-?)(\\d{7,8})(-?(\\d{3,}))?$").matcher(phone).matches()){
            // Hyphen-separated parts of three or fewer characters are kept. Longer parts keep
            // their last four digits, so "010-12345678" becomes "010-****5678", and the
            // unhyphenated "01012345678" becomes "*******5678".
            String[] split = phone.split("-");
            StringBuilder temp = new StringBuilder();
            for (int i = 0; i < split.length; i++) {
                if (i > 0) {
                    //与前半部分进行拼接
                    temp.append("-");
                }
                String s = split[i];
                if(s.length() <= 3){
                    //当长度<=3时，为三位数的区号或总机
                    temp.append(s);
                }else {
                    //日常座机保留最后四位数字，其余使用*代替
                    temp.append(s.substring(0,s.length() - 4).replaceAll(".", "*"))
                            .append(s.substring(s.length() - 4,s.length()));
                }
            }
            phone = temp.toString();
        }else{
            //当手机号不满足以上验证方法时，让其保留末尾4位数，剩余使用*代替
            phone = phone.length()>3?phone.substring(0,phone.length()-4).replaceAll(".", "*") + phone.substring(phone.length()-4,phone.length()):phone;
        }
        return phone;
    }
    /**
     * 姓名打马赛克
     * @param name
     * @return
     */
    public static String mosaicName(String name) {
        if (name == null){
            return "";
        }else if (name.length()>1){
            // Keeps only the first character, so "Alice" becomes "A****". A one-character name is
            // returned unchanged.
            name = name.substring(0, 1) + name.substring(1, name.length()).replaceAll(".", "*");
        }
        return name;
    }

}
