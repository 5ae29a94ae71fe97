/*
 * Unit tests for form and entry classes. They cover generated verification codes and their expiry,
 * the validate() checks of the sign-in and sign-up forms, a Bean Validation constraint on
 * AlonePair, and the JSON shape of the zTree root node.
 */
package com.github.velterio.vplus.data.model;

import com.alibaba.fastjson.JSON;
import com.github.velterio.vplus.data.model.entry.RelationEntry;
import com.github.velterio.vplus.data.model.entry.VerifyEntry;
import com.github.velterio.vplus.data.model.input.VerifyInput;
import com.github.velterio.vplus.data.model.view.ZTreeView;
import com.github.velterio.vplus.data.security.auth.SignEntry;
import com.github.velterio.vplus.data.security.auth.SignWrap;
import com.github.velterio.vplus.data.utils.DigestUtils;

import java.util.Date;

import javax.validation.Validation;
import javax.validation.Validator;

import org.apache.commons.lang3.time.DateUtils;
import org.hibernate.validator.messageinterpolation.ParameterMessageInterpolator;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FormsTest {

    @Test
    void verifyCodesHaveFiveDigitsAndExpire() {
        // The reference time is taken before construction; the one-minute tolerance covers the gap
        // between the two clock reads.
        Date inSevenDays = DateUtils.addDays(new Date(), 7);
        VerifyEntry entry = new VerifyEntry("a@b.com", VerifyEntry.OperateEnum.MAIL_SIGN_UP);
        assertTrue(entry.getLicenseKey().matches("\\d{5}"));
        assertTrue(Math.abs(entry.getExpireTime().getTime() - inSevenDays.getTime()) < 60_000);
        // The verify key is the operation name, an underscore, then the MD5 hex of the account.
        assertEquals("MAIL_SIGN_UP_" + DigestUtils.md5Hex("a@b.com"), entry.getVerifyKey());

        VerifyInput input = new VerifyInput("a@b.com", VerifyInput.OperateEnum.PHONE_SIGN_UP);
        assertTrue(input.getLicenseKey().matches("\\d{5}"));
        assertTrue(Math.abs(input.getExpireTime().getTime() - inSevenDays.getTime()) < 60_000);
    }

    @Test
    void signFormsRefuseEachBlankField() {
        assertDoesNotThrow(() -> new SignEntry.SignIn("tom", "pw").validate());
        // SignEntry.SignUp accepts a null fourth argument, whereas SignWrap.SignUp rejects a blank
        // one with 验证码为空.
        assertDoesNotThrow(() -> new SignEntry.SignUp("tom", "Tom", "pw", null).validate());
        assertDoesNotThrow(() -> new SignWrap.SignIn("tom", "pw").validate());
        assertDoesNotThrow(() -> new SignWrap.SignUp("tom", "Tom", "pw", "12345").validate());
        // Strings made only of spaces are refused just like null and "".
        assertRefused("账号不能为空", () -> new SignEntry.SignIn(" ", "pw").validate());
        assertRefused("密码不能为空", () -> new SignEntry.SignIn("tom", null).validate());
        assertRefused("账号不能为空", () -> new SignEntry.SignUp(null, "Tom", "pw", null).validate());
        assertRefused("密码不能为空", () -> new SignEntry.SignUp("tom", "Tom", "", null).validate());
        // SignWrap messages are worded differently from SignEntry messages, so each class is
        // checked against its own text.
        assertRefused("账号为空", () -> new SignWrap.SignIn("", "pw").validate());
        assertRefused("密码为空", () -> new SignWrap.SignIn("tom", " ").validate());
        assertRefused("账号为空", () -> new SignWrap.SignUp(null, "Tom", "pw", "12345").validate());
        assertRefused("密码为空", () -> new SignWrap.SignUp("tom", "Tom", null, "12345").validate());
        assertRefused("验证码为空", () -> new SignWrap.SignUp("tom", "Tom", "pw", " ").validate());
    }

    @Test
    void alonePairNeedsItsTargetId() {
        // ParameterMessageInterpolator lets constraint messages be built without an
        // expression-language implementation.
        Validator validator = Validation.byDefaultProvider().configure()
                .messageInterpolator(new ParameterMessageInterpolator()).buildValidatorFactory().getValidator();
        RelationEntry.AlonePair<Long> pair = new RelationEntry.AlonePair<>(1, 2, "like", null);
        // A null targetId is the only violation, so the first message read is its message.
        assertEquals("编号不能为空", validator.validate(pair).iterator().next().getMessage());
        pair.setTargetId(7L);
        assertTrue(validator.validate(pair).isEmpty());
    }

    static void assertRefused(String message, Executable validate) {
        // Passes only if validate throws IllegalArgumentException with exactly this message.
        assertEquals(message, assertThrows(IllegalArgumentException.class, validate).getMessage());
    }

    @Test
    void zTreeRootIsWrittenWithPId() {
        String json = JSON.toJSONString(ZTreeView.createParent());
        // The key must be written as "pId" exactly, with 0 as the root's parent id.
        assertTrue(json.contains("\"pId\":0"));
        assertTrue(json.contains("\"name\":\"顶级\""));
    }
}
