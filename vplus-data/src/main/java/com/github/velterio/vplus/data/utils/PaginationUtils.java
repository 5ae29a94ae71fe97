/*
 * Bridges MyBatis-Plus paging with the project's Pagination type. Queries go through
 * IService.selectPage with a Page built from the absolute page number and size, and builder copies
 * the records, total, current page and size into a Pagination. The items overloads return only the
 * record list and give an empty list for a null input.
 */
package com.github.velterio.vplus.data.utils;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.IService;
import com.github.velterio.vplus.data.page.Pagination;
import com.google.common.collect.Lists;

import java.util.List;

import org.springframework.util.Assert;

/**
 * 分页相关
 */
public class PaginationUtils {


    ///////////////////////////////////////////////////////////////////////
    ///////////////////////////pagination构建器//////////////////////////
    //////////////////////////////////////////////////////////////////////
    /**
     * 由Page构建Pagination
     *
     * @param page
     * @return
     */
    public static <T> Pagination<T> builder(Page<T> page) {
        // A null page gives Pagination.empty() instead of throwing.
        if (null == page) return Pagination.empty();
        return new Pagination<>(page.getRecords(), page.getTotal(), page.getCurrent(), page.getSize());
    }

    /**
     * 查询分页
     *
     * @param service
     * @param page    当前页
     * @param size    页行数
     * @param wrapper
     * @return
     */
    public static <T> Pagination<T> selectPagination(IService service, int page, int size, EntityWrapper<T> wrapper) {
        // Both checks throw IllegalArgumentException with the given message before any query runs.
        Assert.notNull(service, "服务接口实现不能为空");
        Assert.notNull(wrapper, "查询条件不能为空");
        // Negative arguments are flipped by abs, so page -2 and size -10 query page 2 with 10
        // rows.
        return builder(service.selectPage(new Page<T>(Math.abs(page), Math.abs(size)), wrapper));
    }

    /**
     * 返回数据列表
     *
     * @param page
     * @param <T>
     * @return
     */
    public static <T> List<T> items(Page<T> page) {
        if (null == page) return Lists.newArrayList();
        return page.getRecords();
    }

    /**
     * 返回数据列表
     *
     * @param pagination
     * @param <T>
     * @return
     */
    public static <T> List<T> items(Pagination<T> pagination) {
        if (null == pagination) return Lists.newArrayList();
        return pagination.getItems();
    }

    /**
     * Runs the same query as selectPagination but returns only the records of the result page.
     */
    public static <T> List<T> items(IService service, int page, int size, EntityWrapper<T> wrapper) {
        Assert.notNull(service, "服务接口实现不能为空");
        Assert.notNull(wrapper, "查询条件不能为空");
        return items(service.selectPage(new Page<T>(Math.abs(page), Math.abs(size)), wrapper));
    }


}
