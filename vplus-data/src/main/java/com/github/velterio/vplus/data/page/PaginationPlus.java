package com.github.velterio.vplus.data.page;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Optional;

import org.springframework.util.Assert;

/**
 *  分页转换
 */
@Deprecated
public class PaginationPlus {

    /**
     * 创建分页条件
     *
     * @param page
     * @param size
     * @return
     * @param <T>
     */
    public static <T> Page<T> page(int page,int size) {
        // Signs are dropped so a negative page or size still builds a Page; zero is passed
        // through.
        return new Page<>(Math.abs(page),Math.abs(size));
    }

    /**
     * 分页Bean规则转换
     * @param page
     * @param <T>
     * @return
     */
    public static <T> Pagination<T> builder(IPage<T> page) {

        // A null page gives an empty Pagination (page 1, no rows), never null.
        if (null == page) {
            return Pagination.empty();
        }

        // Goes through Pagination, which clamps the current page to the page count.
        return new Pagination<>(
                page.getRecords(),
                page.getTotal(),
                page.getCurrent(),
                page.getSize()
        );

    }

    /**
     * 服务分页调用
     *
     * @param service
     * @param page
     * @param size
     * @param wrapper
     * @param <T>
     * @return
     */
    public static <T> Pagination<T> selectPagination(IService<T> service, int page, int size, QueryWrapper<T> wrapper) {

        // Assert.notNull throws IllegalArgumentException with the given message.
        Assert.notNull(service,"服务接口实现不能为空");
        Assert.notNull(wrapper,"查询条件不能为空");

        return PaginationPlus.builder(
                service.page(PaginationPlus.page(page,size),wrapper)
        );
    }
    
    /**
     * 分页数据结构转换呢
     *
     * @param page
     * @return
     * @param <T>
     */
    public static <T> List<T> items(IPage<T> page) {
        // A null page, or null records, gives a new empty list, so the result is never null.
        return Optional.ofNullable(page).map(x -> x.getRecords()).orElse(Lists.newArrayList());
    }

    /**
     * 分页数据结构转换
     *
     * @param pagination
     * @param <T>
     * @return
     */
    public static <T> List<T> items(Pagination<T> pagination) {
        return Optional.ofNullable(pagination).map(x -> x.getItems()).orElse(Lists.newArrayList());
    }


    /**
     * 服务分页调用
     *
     * @param service
     * @param page
     * @param size
     * @param wrapper
     * @param <T>
     * @return
     */
    public static <T> List<T> items(IService<T> service, int page, int size,
                                          QueryWrapper<T> wrapper) {

        Assert.notNull(service,"服务接口实现不能为空");
        Assert.notNull(wrapper,"查询条件不能为空");

        // Only the records of the requested page are returned; the total count is dropped.
        return PaginationPlus.items(
                service.page(PaginationPlus.page(page,size),wrapper)
        );

    }



}
