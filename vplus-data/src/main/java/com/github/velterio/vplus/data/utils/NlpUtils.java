/*
 * Thin wrappers over HanLP and nlpcn for Chinese text. They convert between traditional and
 * simplified script, turn text into pinyin, fingerprint text for similarity, strip HTML tags,
 * correct characters, and extract a summary or keywords.
 */
package com.github.velterio.vplus.data.utils;

import com.google.common.collect.Lists;
import com.hankcs.hanlp.HanLP;

import java.util.List;
import java.util.Optional;

import org.nlpcn.commons.lang.finger.FingerprintService;
import org.nlpcn.commons.lang.util.StringUtil;
import org.nlpcn.commons.lang.util.WordAlert;

/**
 * NLP 自然语言处理
 */
public class NlpUtils {

    public static String toTraditionalCN(String text) {
        // A null input is returned unchanged instead of being passed to HanLP.
        return Optional.ofNullable(text).map(HanLP::convertToTraditionalChinese).orElse(text);
    }

    public static String toSimplifiedCN(String text) {
        return Optional.ofNullable(text).map(HanLP::convertToSimplifiedChinese).orElse(text);
    }

    public static String toPinyinText(String text) {
        // Uses an empty separator, so the syllables are joined with nothing between them.
        return HanLP.convertToPinyinString(text, "", false);
    }

    /**
     * 文本指纹（用于判断文本相似度）
     */
    public static String fingerprint(String str){
        return new FingerprintService().fingerprint(str);
    }

    /**
     * 过滤HTML标签
     * @param str
     * @return
     */
    public static String removeHtmlTag(String str){
        return StringUtil.rmHtmlTag(str);
    }

    /**
     * 文本纠正
     * @param str
     * @return
     */
    public static String correction(String str){
        // alertStr returns a char array, which is wrapped into a new String.
        char[] result = WordAlert.alertStr(str);
        return new String(result);
    }

    /**
     * 提取摘要
     * 用于关键字匹配效果不理想的时候提取摘要
     *
     * @param text
     * @param topNum
     * @return
     */
    public static List<String> extractTabloid(String text, int topNum) {
        // Blank text returns an empty list without calling HanLP. topNum caps how many sentences
        // are returned.
        if(org.apache.commons.lang3.StringUtils.isBlank(text)) {
            return Lists.newArrayList();
        } else {
            return HanLP.extractSummary(text, topNum);
        }
    }

    /**
     * 提取关键词
     * 可用于爬虫信息的Tags
     *
     * @param text
     * @param topNum
     * @return
     */
    public static List<String> extractTags(String text, int topNum) {
        // Unlike extractTabloid, there is no blank guard here, so the text goes straight to HanLP.
        return HanLP.extractKeyword(text, topNum);
    }



}
