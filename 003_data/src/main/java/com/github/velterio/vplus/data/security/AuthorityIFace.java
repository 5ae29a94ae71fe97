package com.github.velterio.vplus.data.security;

import com.spring.boxes.dollar.support.UniqSupply;

import java.util.Set;

/**
 * T must implement UniqSupply<ID>, so the same ID type keys selectByUserId, selectRoles and
 * selectPermissions.
 */
public interface AuthorityIFace<T extends UniqSupply<ID>,ID> {
	
	/**
	 * 根据手机号码从数据库中查询用户信息
	 * @param phone
	 */
	T selectByPhone(String phone);

	/**
	 * 根据邮箱从数据库中查询用户信息
	 * @param email
	 */
	T selectByEmail(String email);

	/**
	 * 根据的用户主键id获取用户信息
	 * @param userId
	 */
	T selectByUserId(ID userId);

	/**
	 * @param providerUserId
	 * @description 第三方登录
	 */
	T selectByProviderUerId(String providerUserId);

	/**
	 * 获取用户角色码
	 * @param userId
	 */
	Set<String> selectRoles(ID userId);
    
	/**
	 * 获取用户权限码
	 * @param userId
	 */
	Set<String> selectPermissions(ID userId);

}
