/*
 * Gates an action on the state of User.getUser() and reports exactly one result through the
 * callback, naming the check that decided it. Nothing is cached, so each call reads the user's
 * current login and verification state.
 */
package com.renvalor.utils;

import com.renvalor.model.parser.User;

/**
 * Checks the stored user before an action: first the login, then, when asked, the real-name
 * verification.
 */
public class Checker {

    public enum CheckType {
        /** 未登录 */
        CHECK_TYPE_USER_LOGIN,
        /** 未实名认证 */
        CHECK_TYPE_USER_REAL_NAME
    }

    public interface OnCheckResult {
        /**
         * @param checkSuccess true when every check passed
         * @param checkType    the check that failed, or the last one made when all passed
         */
        void onResult(boolean checkSuccess, CheckType checkType);
    }

    private Checker() {
    }

    /**
     * Reports at once, on the calling thread.
     *
     * @param checkRealName false checks the login only; true also requires the real-name
     *                      verification (User.isVerifyReal)
     */
    public static void checkUser(boolean checkRealName, OnCheckResult onCheckResult) {
        User user = User.getUser();
        // Login is checked first, so a logged-out user is reported as CHECK_TYPE_USER_LOGIN even
        // when the real-name check was requested.
        if (!user.isLogin()) {
            onCheckResult.onResult(false, CheckType.CHECK_TYPE_USER_LOGIN);
            return;
        }
        if (!checkRealName) {
            onCheckResult.onResult(true, CheckType.CHECK_TYPE_USER_LOGIN);
            return;
        }
        // Both outcomes carry CHECK_TYPE_USER_REAL_NAME, and only the boolean tells whether the
        // user is verified.
        onCheckResult.onResult(user.isVerifyReal(), CheckType.CHECK_TYPE_USER_REAL_NAME);
    }
}
