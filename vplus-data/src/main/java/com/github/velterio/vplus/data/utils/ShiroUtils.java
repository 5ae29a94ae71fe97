/*
 * Static helpers over Shiro's current Subject for login state, principal, session and permission
 * checks. Most calls first null-check the Subject from SecurityUtils and fall back to false or
 * null. getSession creates a session when none exists, so the attribute and client-IP helpers may
 * start a session as a side effect.
 */
package com.github.velterio.vplus.data.utils;

import com.github.velterio.vplus.data.criteria.UniqCriteria;

import java.util.Collection;
import java.util.Optional;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authz.Permission;
import org.apache.shiro.session.Session;
import org.apache.shiro.subject.Subject;

/**
 * 安全认证工具类
 */
public class ShiroUtils {

	///////////////////////////////////////////////////////////////////////////////////////
	/////////////////////////////Shiro身份认证/授权管理//////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////
	/**
	 * 判断当前用户是否已认证
	 * 
	 * @return
	 */
	public static boolean isAuthenticated() {
		// A null subject counts as not authenticated.
		return Optional.ofNullable(SecurityUtils.getSubject()).map(x ->x.isAuthenticated()).orElse(false);
	}

    /**
     * 获取客户端IP
     *
     * @return
     */
	public static String getClientIp() {
		// Creates a session if needed and returns the host recorded on it.
		return getSession().getHost();
	}


	/**
	 * 获取当前用户信息
	 *
	 * @param <T>
	 * @return
	 */
	public static <T extends UniqCriteria> T getPrincipal() {
		// Unchecked cast: a principal of another type fails with ClassCastException at the
		// caller's assignment, not here.
		return (T) SecurityUtils.getSubject().getPrincipal();
	}

	/**
	 * 获取登录者主键ID
	 *
	 * @param <ID>
	 * @return
	 */
	public static <ID> ID getPrincipalId() {
		UniqCriteria principal = getPrincipal();
		if (null != principal) {
			// The id is cast unchecked to the caller's ID type. When there is no principal, the
			// result is null.
			return (ID) principal.getUniqueId();
		}
		return null;
	}

	/**
	 * 获取用户会话，不存在则创建
	 */
	public static Session getSession() {
		// Passing true makes Shiro create a session when none exists yet.
		return Optional.ofNullable(SecurityUtils.getSubject()).map(x -> x.getSession(true)).orElse(null);
	}

	/**
	 * 在当前会话设置属性(用来存储一些公用的标志位)
	 *
	 * @param key
	 * @param value
	 */
	public static void setSessionAttibute(String key, Object value) {
		// Attributes are stored on the Shiro session, so they last as long as that session.
		Session session = getSession();
		if (session != null) {
			session.setAttribute(key, value);
		}
	}

	/**
	 * 获取当前用户会话的属性
	 *
	 * @param key
	 * @return
	 */
	public static Object getSessionAttibute(String key) {
		Object result = null;
		Session session = getSession();
		if (session != null) {
			result = session.getAttribute(key);
		}
		return result;
	}

	/**
	 *
	 * 用户登出&退出
	 */
	public static void logout() {
		Subject subject = SecurityUtils.getSubject();
		if (subject != null) {
			subject.logout();
		}
	}

	/**
	 * 判断当前会话是否存在记住我(RememberMe)标记
	 * 
	 * @return
	 */
	public static boolean isRemembered() {
		// A null subject counts as not remembered.
		return Optional.ofNullable(SecurityUtils.getSubject()).map(x -> x.isRemembered()).orElse(false);
	}

	/**
	 * 判断当前会话是否存在某种权限
	 * 
	 * @param permission
	 * @return
	 */
	public static boolean isPermitted(String permission) {
		// The result stays false when there is no subject. Otherwise the check is left to Shiro.
		boolean flag = false;
		Subject subject = SecurityUtils.getSubject();
		if (subject != null) {
			flag = subject.isPermitted(permission);
		}
		return flag;
	}

	/**
	 * 判断当前会话是否全部的权限
	 * 
	 * @param permissions
	 * @return
	 */
	public static boolean isPermittedAll(Collection<Permission> permissions) {
		// Passes only when the subject holds every permission in the collection.
		boolean flag = false;
		Subject subject = SecurityUtils.getSubject();
		if (subject != null) {
			flag = subject.isPermittedAll(permissions);
		}
		return flag;
	}

}
