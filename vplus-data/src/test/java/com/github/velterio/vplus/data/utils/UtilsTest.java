/*
 * Checks the static helpers of the utils package against fixed inputs, one test per group: Chinese
 * text conversion and extraction, masking, number handling, gray rollout hits, and ids, hashes and
 * renamed file names. The tests share no state and can run in any order.
 */
package com.github.velterio.vplus.data.utils;

import com.github.velterio.vplus.data.enums.common.HashEnum;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class UtilsTest {

    @Test
    void nlpConvertsCleansAndExtracts() {
        assertEquals("簡體中文的計算機", NlpUtils.toTraditionalCN("简体中文的计算机"));
        assertEquals("繁体中文", NlpUtils.toSimplifiedCN("繁體中文"));
        assertNull(NlpUtils.toSimplifiedCN(null));
        assertEquals("zhongguo", NlpUtils.toPinyinText("中国"));
        assertEquals("你好世界", NlpUtils.removeHtmlTag("<p>你好<b>世界</b></p>"));
        // Full-width letters and digits become half-width and letters are lowercased, while the
        // full-width comma is kept as it is.
        assertEquals("abc123，hello", NlpUtils.correction("ＡＢＣ１２３，Hello"));
        String text = "算法工程师是利用算法处理事物的人。算法是一系列解决问题的清晰指令。"
                + "算法工程师需要掌握数学和编程。如今人工智能发展迅速，算法工程师的需求很大。";
        // The four-sentence passage is cut down to exactly the two sentences asked for, and a
        // blank input gives an empty list.
        assertEquals(2, NlpUtils.extractTabloid(text, 2).size());
        assertTrue(NlpUtils.extractTabloid(" ", 2).isEmpty());
        assertEquals("算法", NlpUtils.extractTags(text, 3).get(0));
    }

    @Test
    void mosaicHidesAddressPhoneAndName() {
        // Each digit becomes one asterisk, so 12 gives two and 3 gives one, and a blank address
        // collapses to an empty string.
        assertEquals("长安街**号*栋", MosaicUtils.mosaicAddress("长安街12号3栋"));
        assertEquals("", MosaicUtils.mosaicAddress(" "));
        // These cases pin how much each length keeps: 11 digits keep 3 in front and 4 behind, 8
        // keep 2 and 2, and 10 keep 2 and 4. A dash-separated area prefix is kept whole, 12 and 7
        // digits show only the last 4, and null gives an empty string.
        assertEquals("138****5678", MosaicUtils.mosaicPhone("13812345678"));
        assertEquals("61****67", MosaicUtils.mosaicPhone("61234567"));
        assertEquals("09****5678", MosaicUtils.mosaicPhone("0912345678"));
        assertEquals("010-****5678", MosaicUtils.mosaicPhone("010-12345678"));
        assertEquals("********9012", MosaicUtils.mosaicPhone("123456789012"));
        assertEquals("***1234", MosaicUtils.mosaicPhone("8681234"));
        assertEquals("", MosaicUtils.mosaicPhone(null));
        assertEquals("张**", MosaicUtils.mosaicName("张三丰"));
        assertEquals("张", MosaicUtils.mosaicName("张"));
    }

    @Test
    void numbersDefaultRestrainDecodeAndDivide() {
        assertEquals(0L, NumberUtils.valueOf((Long) null));
        assertEquals(7, NumberUtils.valueOf((Integer) null, 7));
        assertEquals("x", NumberUtils.valueOf(" x "));
        assertEquals(NumberUtils.RESTRAIN_NUM_100, NumberUtils.restrainNum(500, 1, 100));
        assertEquals(1, NumberUtils.restrainNum(-3, 1, 100));
        assertArrayEquals(new int[]{1, 2, 3}, NumberUtils.charToInt("123".toCharArray()));
        assertEquals(31, NumberUtils.decode2int("0x1F", 0));
        assertEquals(9, NumberUtils.decode2int("abc", 9));
        assertEquals("0a", NumberUtils.toHex(10));
        assertEquals("ff", NumberUtils.toHex(255));
        // divide rounds to two decimals, so 2/3 gives 0.67. percent2Int must give 29 even though
        // 0.29 * 100 as a double is 28.999999999999996, so a plain truncating cast would fail
        // here.
        assertEquals(0.67, NumberUtils.divide(2, 3));
        assertEquals(29, NumberUtils.percent2Int(0.29));
        assertEquals(0.25, NumberUtils.int2Percent(25));
    }

    @Test
    void grayHitsByRatio() {
        GrayUtils.GrayType type = GrayUtils.GrayType.GRAY_1000;
        // A rate of -1 never hits. Across a thousand numeric ids a rate of 0 never hits either,
        // and a null number misses even at rate 100.
        assertTrue(GrayUtils.hitGray(type, "user-42", type.getRate()));
        assertFalse(GrayUtils.hitGray(type, "user-42", -1));
        assertTrue(GrayUtils.hitGray(type, 42L, type.getRate()));
        assertFalse(GrayUtils.hitGray(type, 42L, -1));
        assertEquals(GrayUtils.hitGray(GrayUtils.GrayType.GRAY_100, "", 50), GrayUtils.hitGray(GrayUtils.GrayType.GRAY_100, (String) null, 50));
        assertFalse(GrayUtils.hitGray(GrayUtils.GrayType.GRAY_100, (Number) null, 100));
        assertTrue(IntStream.range(0, 1000).noneMatch(i -> GrayUtils.hitGray(GrayUtils.GrayType.GRAY_100, i, 0)));
    }

    @Test
    void idsHashesAndFileNames() {
        Set<Long> ids = new HashSet<>();
        for (int i = 0; i < 100; i++) {
            ids.add(UniqueUtils.getUnidId());
        }
        assertEquals(100, ids.size());
        assertTrue(UniqueUtils.getUUId().matches("[0-9a-f]{32}"));
        assertEquals(HashEnum.SHA_256, HashEnum.getHash("sha-256"));
        assertNull(HashEnum.getHash("crc32"));
        assertEquals(DigestUtils.md5Hex("报告.PDF") + ".PDF", FileNameUtils.digeRename("报告.PDF"));
        assertTrue(FileNameUtils.snowRename("a.tar.gz").matches("[0-9a-f]{32}\\.gz"));
        assertTrue(FileNameUtils.uuidRename("photo.jpg").matches("[0-9a-f-]{36}\\.jpg"));
        assertEquals("", FileNameUtils.digeRename(" "));
        assertEquals("", FileNameUtils.snowRename(null));
        assertEquals("", FileNameUtils.uuidRename(""));
    }
}
