/*
 * Holds one page of query results with its page number, size, row count and page count, and
 * answers first, last, next and previous page checks. Every constructor goes through setPage,
 * which normalises the numbers before storing them.
 */
package com.github.velterio.vplus.data.page;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 分页数据
 */
@Data
@Deprecated
public class Pagination<T> implements Serializable {

    private long page;
    private long size;
    private long pageTotal;
    private long rowTotal;
    private List<T> items = Lists.newArrayList();

    public static final Integer DEFAULT_PAGE_SIZE = 20;

    private Map query;

    public static <T> Pagination<T> empty() {
        return new Pagination<T>();
    }

    public Pagination() {
        this(new ArrayList(), 0, 1);
    }

    public Pagination(List<T> items, long rowTotal, long page) {
        setPage(items, rowTotal, page, DEFAULT_PAGE_SIZE);
    }

    public Pagination(List<T> items, long rowTotal, long page, long size) {
        setPage(items, rowTotal, page, size);
    }

    private void setPage(List<T> ts, long rowTotal, long page, long size) {
        page = Math.abs(page);
        size = Math.abs(size);
        // Ceiling division of rows by size. For example, 45 rows at size 20 gives 44/20+1 = 3, and
        // 0 rows gives 1 because -1/20 truncates to 0. A size of 0 gives 0 pages.
        long pageCount = size > 0 ? (rowTotal - 1) / size + 1 : 0;
        // Clamps an out-of-range page down to the last page, so page 7 of 3 becomes 3.
        if (page >= pageCount) {
            page = pageCount;
        }
        setItems(ts);
        setPageTotal(pageCount);
        setPage(page);
        setSize(size);
        setRowTotal(rowTotal);
    }

    public long getPageTotal() {
        // Recomputed from size and rowTotal on every call instead of read from the stored field,
        // so the page checks below depend only on those two values.
        return getSize()>0?(getRowTotal() - 1) / getSize() + 1:0;
    }

    public boolean isFirstPage() {
        return 1 == getPage();
    }

    public boolean isLastPage() {
        return getPage() == getPageTotal();
    }

    /**
     * 是否有下一页
     */
    public boolean isNextPage() {
        return getPageTotal() > 1 && getPage() < getPageTotal();
    }

    /**
     * 是否有前一页
     */
    public boolean isPrePage() {
        return getPageTotal() > 1 && getPage() > 1;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

}
