/*
 * Carries an error code and message describing a failure, defaulting to -1 and "error" when a
 * constructor leaves one of them unset.
 */
package com.jd.ad.sdk.model.error;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class JadError {

    private Integer code = new Integer(-1);
    private String message = "error";

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Sets only the message, so the code stays -1; a null message is stored as given.
     */
    public JadError(String message) {
        this.message = message;
    }

    /**
     * Sets only the code, so the message stays "error"; a null code is stored as given.
     */
    public JadError(Integer code) {
        this.code = code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * Falls back to a default when the code is null or the message is null or empty:
     * JadError(null, "") gives {-1, error}, and JadError(5, "timeout") gives {5, timeout}.
     */
    public JadError(Integer code, String message) {
        if (code != null) {
            this.code = code;
        }
        if (!TextUtils.isEmpty(message)) {
            this.message = message;
        }
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Produces the form {code, message}, for example {-1, error}.
        builder.append("{").append(code).append(", ").append(message).append("}");
        return builder.toString();
    }
}
