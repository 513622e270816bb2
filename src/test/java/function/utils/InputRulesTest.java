/*
 * Feeds JudgeInfoUtils, IdCardUtil, EmptyUtil and StringUtil valid values next to near misses that
 * differ in a single respect, so each false result pins down one rule. Robolectric is needed
 * because EmptyUtil is given an Android SparseArray.
 */
package function.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.SparseArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The checks forms apply to phone numbers, passwords and identity card numbers, and what counts
 * as empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputRulesTest {

    @Test
    public void phoneAndPassword() {
        assertTrue(JudgeInfoUtils.isMobilePhoneVerify("13812345678"));
        // The right length, but 2 as the second digit is refused.
        assertFalse(JudgeInfoUtils.isMobilePhoneVerify("12812345678"));
        // Ten digits, one short.
        assertFalse(JudgeInfoUtils.isMobilePhoneVerify("1381234567"));
        assertFalse(JudgeInfoUtils.isMobilePhoneVerify(null));
        assertTrue(JudgeInfoUtils.verifyPassWord("abc123"));
        // Five characters are too short, where abc123 with six passes.
        assertFalse(JudgeInfoUtils.verifyPassWord("abc12"));
        // Letters alone fail, as do digits alone on the next line, so both kinds are required.
        assertFalse(JudgeInfoUtils.verifyPassWord("abcdefg"));
        assertFalse(JudgeInfoUtils.verifyPassWord("1234567"));
        // An inner space fails even with letters and digits present.
        assertFalse(JudgeInfoUtils.verifyPassWord("abc 123"));
    }

    @Test
    public void identityCardNumbers() {
        assertTrue(IdCardUtil.IDCardValidate("11010519491231002X"));
        // The check character X is accepted in lower case too.
        assertTrue(IdCardUtil.IDCardValidate("11010519491231002x"));
        assertTrue(IdCardUtil.IDCardValidate("440524188001010014"));
        // A 15-digit number is accepted as well as an 18-digit one.
        assertTrue(IdCardUtil.IDCardValidate("110105491231002"));
        // Same as the first number except that the final X is 1, so only the check character is
        // wrong.
        assertFalse(IdCardUtil.IDCardValidate("110105194912310021"));
        // The month field here is 13.
        assertFalse(IdCardUtil.IDCardValidate("110105194913310029"));
        // Leading digits 99 in place of 11, the rest unchanged.
        assertFalse(IdCardUtil.IDCardValidate("99010519491231002X"));
        // Sixteen digits, neither accepted length.
        assertFalse(IdCardUtil.IDCardValidate("1101051949123100"));
        assertFalse(IdCardUtil.IDCardValidate(null));
    }

    @Test
    public void emptiness() {
        assertTrue(EmptyUtil.isEmpty(null));
        assertTrue(EmptyUtil.isEmpty(""));
        // A single space counts as not empty; there is no trimming.
        assertFalse(EmptyUtil.isEmpty(" "));
        assertTrue(EmptyUtil.isEmpty(new ArrayList<String>()));
        assertTrue(EmptyUtil.isEmpty(new int[0]));
        assertTrue(EmptyUtil.isEmpty(Collections.emptyMap()));
        assertTrue(EmptyUtil.isEmpty(new SparseArray<String>()));
        // An object of no container type is not empty.
        assertFalse(EmptyUtil.isEmpty(new Object()));
        assertTrue(EmptyUtil.isNotEmpty(Collections.singletonList("a")));
        assertTrue(StringUtil.isEmpty(""));
        assertFalse(StringUtil.isNotEmpty(null));
    }
}
