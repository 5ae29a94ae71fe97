/*
 * Serializable record of a signed-in user's id, display name and stored credentials, with Lombok
 * accessors; the user id is its unique id for UniqCriteria.
 */
package com.github.velterio.vplus.data.security;

import com.github.velterio.vplus.data.criteria.UniqCriteria;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 登录用户的认证信息
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Authority implements UniqCriteria<Long>, Serializable {

    /**
     * 用户编号
     */
    private Long userId;

    /**
     * 显示名
     */
    private String showName;

    /**
     * 密码(加密后)
     */
    private String password;

    /**
     * 密码盐
     */
    private String salt;

    /**
     * 启用状态, 见EnableEnum
     */
    private int enabled;

    @Override
    public Long getUniqueId() {
        // Returns the boxed userId as is, so it is null for an instance built with the no-argument
        // constructor.
        return userId;
    }
}
