/*
 * Holds one Authority per thread in a static ThreadLocal.
 */
package com.github.velterio.vplus.data.security;


@Deprecated
public class AuthorityUtils {
    private static ThreadLocal<Authority> threadLocal = new ThreadLocal<>();

    public static void setAuthority(Authority authority) {
        threadLocal.set(authority);
    }

    public static Authority getAuthority() {
        return threadLocal.get();
    }

    /**
     * Removes the entry so that a reused pooled thread does not see a stale Authority.
     */
    public static void clearAuthority(){
        threadLocal.remove();
    }

}
