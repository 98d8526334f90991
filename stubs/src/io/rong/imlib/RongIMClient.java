package io.rong.imlib;

/**
 * Stand-in for the chat service's client types (see io.rong.imkit.RongIM).
 */
public class RongIMClient {
    public enum ErrorCode {
        UNKNOWN
    }

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userid);

        public abstract void onError(ErrorCode errorCode);
    }
}
