/*
 * Mirrors a login or user-info reply: a status, a string and one nested ContentBean for the user,
 * all with getters only. LoginActivity reads content only when the status is 0.
 */
package com.example.admin.auction.bean;

/**
 * 登录和用户信息接口的返回
 */

public class Login {
    private int status;
    private String str;
    private ContentBean content;

    public int getStatus() {
        return status;
    }

    public String getStr() {
        return str;
    }

    public ContentBean getContent() {
        return content;
    }

    /**
     * One user's data; LoginActivity saves uid and jwt for later requests and stores the token
     * apart from them.
     */
    public static class ContentBean {
        private int uid;
        private String jwt;
        private String nickname;
        private String portrait;
        private int account_bonus_points;
        //融云聊天 token
        private String token;

        public int getUid() {
            return uid;
        }

        public String getJwt() {
            return jwt;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPortrait() {
            return portrait;
        }

        public int getAccount_bonus_points() {
            return account_bonus_points;
        }

        public String getToken() {
            return token;
        }
    }
}
