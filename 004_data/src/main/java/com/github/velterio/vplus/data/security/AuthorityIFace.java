package com.github.velterio.vplus.data.security;

import com.github.velterio.vplus.data.criteria.UniqCriteria;

import java.util.Set;

/**
 * @Description 授权接口定义实现者
 *
 *
 */
public interface AuthorityIFace<T extends UniqCriteria<ID>,ID> {

    /**
     * 根据手机查询用户信息
     *
     * @param phone
     * @return T extends Authority
     */
    T selectByPhone(final String phone);

    /**
     * 根据邮箱查询用户信息
     *
     * @param email
     * @return T extends Authority
     */
    T selectByEmail(final String email);

    /**
     * 根据用户编号查询
     *
     * @param userId
     * @return
     */
    T selectByUserId(ID userId);

    /***
     * 加载角色
     * @param userId
     * @return
     */
    Set<String> selectRoles(ID userId);

    /**
     * 加载权限
     * @param userId
     * @return
     */
    Set<String> selectPermissions(ID userId);

}
