/*
 * Pins the rules of CheckUtils with boundary cases for phone numbers, ID card numbers, the
 * password rule, blank and empty strings, and decimal sums; each rule gets accepted inputs, inputs
 * rejected by length, character or check value, and null.
 */
package com.evvaro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CheckUtilsTest {

    @Test
    public void phoneNumbers() {
        assertTrue(CheckUtils.isPhoneNumber("13812345678"));
        assertTrue(CheckUtils.isPhone("19912345678"));
        // The leading 1 is fine, but a second digit of 2 is rejected, while 3 and 9 are accepted.
        assertFalse(CheckUtils.isPhoneNumber("12812345678"));
        assertFalse(CheckUtils.isPhoneNumber("1381234567"));
        assertFalse(CheckUtils.isPhoneNumber("138123456789"));
        assertFalse(CheckUtils.isPhoneNumber("1381234567a"));
        assertFalse(CheckUtils.isPhoneNumber(null));
    }

    @Test
    public void idCardNumbers() {
        assertTrue(CheckUtils.isValidCode("11010519491231002X"));
        assertTrue(CheckUtils.isIdCard("11010519491231002x"));
        assertTrue(CheckUtils.isValidCode("44030519900101123X"));
        // The 15-digit form, which has no check character, is accepted.
        assertTrue(CheckUtils.isValidCode("110105491231002"));
        // wrong check character
        assertFalse(CheckUtils.isValidCode("440305199001011234"));
        assertFalse(CheckUtils.isValidCode("4403051990010112"));
        assertFalse(CheckUtils.isValidCode("44030519900101123Y"));
        assertFalse(CheckUtils.isIdCard(""));
        assertFalse(CheckUtils.isValidCode(null));
    }

    @Test
    public void passwordRule() {
        assertTrue(CheckUtils.isValidUsername("abc123"));
        assertTrue(CheckUtils.isValidUsername("A_b_c_1234567z"));
        // The accepted length runs from 6 to 14: 5 and 15 characters fail and 14 passes; only
        // letters, digits and underscore are allowed.
        assertFalse(CheckUtils.isValidUsername("abc12"));
        assertFalse(CheckUtils.isValidUsername("abcdefghijklmno"));
        assertFalse(CheckUtils.isValidUsername("abc-123"));
        assertFalse(CheckUtils.isValidUsername("密码密码密码"));
        assertFalse(CheckUtils.isValidUsername(null));
    }

    @Test
    public void blankEmptyAndSum() {
        assertTrue(CheckUtils.isBlank("  "));
        assertTrue(CheckUtils.isBlank(null));
        assertFalse(CheckUtils.isBlank(" a "));
        assertTrue(CheckUtils.isEmpty(""));
        assertFalse(CheckUtils.isEmpty(" "));
        // A delta of 0 demands the exact double 0.3, which plain 0.1 + 0.2 does not produce.
        assertEquals(0.3, CheckUtils.preciseSum(0.1, 0.2), 0);
        // The string form shows no trailing binary rounding digits.
        assertEquals("120.5", CheckUtils.preciseSum(100.2, 20.3) + "");
    }
}
