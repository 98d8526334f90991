/*
 * The builder fills one info object, which build() returns.
 */
package io.rong.imlib.model;

/**
 * Stand-in for the chat service's customer-service info (see io.rong.imkit.RongIM).
 */
public class CSCustomServiceInfo {
    private String nickName;

    public static class Builder {
        private final CSCustomServiceInfo info = new CSCustomServiceInfo();

        public Builder nickName(String nickName) {
            info.nickName = nickName;
            return this;
        }

        public CSCustomServiceInfo build() {
            return info;
        }
    }
}
