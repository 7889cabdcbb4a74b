/*
 * Ready-made validators, each throwing a FormatException with the message given when it was
 * created. nullVerify and EmptyVerifyer differ in how they treat whitespace, and LengthVerifyer
 * checks inclusive bounds. ConfirmPasswordVerifyer compares two values and so is not a Verifyer.
 */
package com.brirevel.sunrunframwork.utils.formVerify;

/**
 * 常用校验器
 */
public class VerifyerSet {

    /**
     * 值为null或空字符串时不通过
     */
    public static Verifyer nullVerify(final String msg) {
        return new Verifyer() {
            @Override
            public void verify(String value) throws FormatException {
                // Whitespace-only input such as "  " passes here but fails EmptyVerifyer.
                if (value == null || value.length() == 0) {
                    throw new FormatException(msg);
                }
            }
        };
    }

    /**
     * 去掉首尾空白后为空时不通过
     */
    public static class EmptyVerifyer implements Verifyer {
        private final String msg;

        public EmptyVerifyer(String msg) {
            this.msg = msg;
        }

        @Override
        public void verify(String value) throws FormatException {
            if (value == null || value.trim().length() == 0) {
                throw new FormatException(msg);
            }
        }
    }

    /**
     * 长度不在[min, max]内时不通过(null按长度0)
     */
    public static class LengthVerifyer implements Verifyer {
        private final String msg;
        private final int min;
        private final int max;

        public LengthVerifyer(String msg, int min, int max) {
            this.msg = msg;
            this.min = min;
            this.max = max;
        }

        @Override
        public void verify(String value) throws FormatException {
            int length = value == null ? 0 : value.length();
            // Both bounds are inclusive: with min 6 and max 16, "abcde" fails while 6 or 16
            // characters pass; if min exceeds max, every value fails.
            if (length < min || length > max) {
                throw new FormatException(msg);
            }
        }
    }

    /**
     * 两次输入的密码不一致时不通过
     */
    public static class ConfirmPasswordVerifyer {
        private final String msg;

        public ConfirmPasswordVerifyer(String msg) {
            this.msg = msg;
        }

        public void verify(String password, String confirm) throws FormatException {
            // null is treated as "", so null and "" match; otherwise the comparison is exact,
            // including case and spaces.
            String first = password == null ? "" : password;
            if (!first.equals(confirm == null ? "" : confirm)) {
                throw new FormatException(msg);
            }
        }
    }
}
