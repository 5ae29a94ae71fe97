package com.github.velterio.vplus.data.security.jwt;

import com.github.velterio.vplus.data.security.Authority;

/**
 * @desc JWT Token校验接口定义
 */
public interface JWTIFace {

    /**
     * 校验用户名密码
     * @param username 用户名
     * @param password 密码
     * @return 校验通过的权限信息
     */
    Authority getAuthority(String username, String password);

}
