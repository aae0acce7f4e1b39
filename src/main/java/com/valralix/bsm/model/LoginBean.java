/*
 * Holds a login answer as plain getters and setters: an access token string, a nested UserDTO with
 * id, mobile and nickname, and a list of RolesDTO entries that each hold one code string. @Keep on
 * the outer class and on both nested classes stops their names and members from being removed or
 * renamed when the app is shrunk. Every field stays null until its setter runs, and no setter
 * checks or changes its value.
 */
package com.valralix.bsm.model;

import androidx.annotation.Keep;
import java.util.List;

/**
 * Answer of a login: the access token, the user and the roles. A login counts only when the
 * first role has a code.
 */
@Keep
public class LoginBean {
    private String accessToken;
    private UserDTO user;
    /**
     * setRoles stores the given list itself, not a copy, so later changes to that list show
     * through getRoles.
     */
    private List<RolesDTO> roles;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    public List<RolesDTO> getRoles() {
        return roles;
    }

    public void setRoles(List<RolesDTO> roles) {
        this.roles = roles;
    }

    /**
     * The logged-in user.
     */
    @Keep
    public static class UserDTO {
        private String id;
        private String mobile;
        private String nickname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    /**
     * One role, e.g. ROLE_DRIVER.
     */
    @Keep
    public static class RolesDTO {
        /**
         * A role whose code was never set returns null from getCode.
         */
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
