// Stand-in for the maker's usersys library's signed-in user bean (com.valtaza.usersys, not served here).
package com.valtaza.usersys.lib.user.bean;

/** A signed-in user; here nobody is VIP unless a test sets vip. */
public class User {
    public boolean vip;

    public boolean isVip() {
        return vip;
    }
}
