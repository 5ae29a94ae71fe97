package com.github.velterio.vplus.data.security;

import com.github.velterio.vplus.data.criteria.UniqCriteria;

import java.util.Set;

/**
 * 服务提供者
 * 主要用来提供认证权限相关的数据
 *
 * @param <T>
 * @param <ID>
 */
public interface AuthorityIFace<T extends UniqCriteria<ID>,ID> {

    /**
     *根据手机号查询用户信息
     * @param phone
     * @return
     */
    T selectByPhone(String phone);

    /**
     * 根据邮箱查询用户信息
     * @param email
     * @return
     */
    T selectByEmail(String email);

    /**
     * 根据用户ID查询
     * @param userId
     * @return
     */
    T selectByUserId(ID userId);

    /**
     *根据第三方登录ID查询
     * @param providerUserId
     * @return
     */
    T selectByProviderUerId(String providerUserId);

    /**
     * 根据用户Id查询角色
     * @param userId
     * @return
     */
    Set<String> selectRoles(ID userId);

    /**
     * 根据用户Id查询权限
     * @param userId
     * @return
     */
    Set<String> selectPermissions(ID userId);

}
