package com.mitarel.weallibrary.mvp.model.entity;

/**
 * Answer of points.withdraw.check: succeed is false while the account may not withdraw; remain is
 * the wait in milliseconds.
 */
public class WithdrawCheck {
    private boolean succeed;
    private ErrorDetailsBean errorDetails;

    public boolean isSucceed() {
        return succeed;
    }

    public ErrorDetailsBean getErrorDetails() {
        return errorDetails;
    }

    public static class ErrorDetailsBean {
        private String errorMessage;
        private long remain;

        public String getErrorMessage() {
            return errorMessage;
        }

        public long getRemain() {
            return remain;
        }
    }
}
