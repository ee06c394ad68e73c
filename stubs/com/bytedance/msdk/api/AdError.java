// Stand-in for the GroMore SDK's AdError: only the fields this project reads.
package com.bytedance.msdk.api;

public class AdError {
    public int code;
    public String message;
    public String thirdSdkErrorMessage;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
