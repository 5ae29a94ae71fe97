package com.github.velterio.vplus.data.page;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.github.velterio.vplus.data.utils.PaginationUtils;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PaginationTest {

    static final List<Integer> ROWS = IntStream.rangeClosed(1, 45).boxed().collect(Collectors.toList());

    static List<Integer> slice(long current, long size) {
        return ROWS.subList((int) Math.min(ROWS.size(), (current - 1) * size), (int) Math.min(ROWS.size(), current * size));
    }

    /** MyBatis-Plus 3 service over 45 rows */
    @SuppressWarnings("unchecked")
    static IService<Integer> plusService() {
        return (IService<Integer>) Proxy.newProxyInstance(IService.class.getClassLoader(), new Class[]{IService.class}, (proxy, method, args) -> {
            IPage<Integer> page = (IPage<Integer>) args[0];
            return page.setRecords(slice(page.getCurrent(), page.getSize())).setTotal(ROWS.size());
        });
    }

    /** MyBatis-Plus 2 service over 45 rows */
    static com.baomidou.mybatisplus.service.IService<Integer> legacyService() {
        return (com.baomidou.mybatisplus.service.IService<Integer>) Proxy.newProxyInstance(IService.class.getClassLoader(),
                new Class[]{com.baomidou.mybatisplus.service.IService.class}, (proxy, method, args) -> {
                    @SuppressWarnings("unchecked") Page<Integer> page = (Page<Integer>) args[0];
                    page.setTotal(ROWS.size());
                    return page.setRecords(slice(page.getCurrent(), page.getSize()));
                });
    }

    @Test
    void paginationTellsTotalsAndNeighbours() {
        Pagination<Integer> middle = new Pagination<>(slice(2, 20), 45, 2, 20);
        assertEquals(3, middle.getPageTotal());
        assertTrue(middle.isNextPage() && middle.isPrePage());
        assertFalse(middle.isFirstPage() || middle.isLastPage());
        Pagination<Integer> beyond = new Pagination<>(slice(3, 20), 45, 9, 20);
        assertEquals(3, beyond.getPage());
        assertTrue(beyond.isLastPage() && !beyond.isNextPage());
        Pagination<Integer> only = new Pagination<>(ROWS, 45, 1, 50);
        assertTrue(only.isFirstPage() && only.isLastPage() && !only.isPrePage());
    }

    @Test
    void paginationPlusPagesThroughAMybatisPlus3Service() {
        Pagination<Integer> last = PaginationPlus.selectPagination(plusService(), 3, 20, new QueryWrapper<>());
        assertEquals(Arrays.asList(41, 42, 43, 44, 45), last.getItems());
        assertEquals(45, last.getRowTotal());
        assertTrue(last.isLastPage());
        assertEquals(slice(1, 20), PaginationPlus.items(plusService(), -1, 20, new QueryWrapper<>()));
        assertTrue(PaginationPlus.items((IPage<Integer>) null).isEmpty());
        assertThrows(IllegalArgumentException.class, () -> PaginationPlus.selectPagination(plusService(), 1, 20, null));
    }

    @Test
    void paginationUtilsPagesThroughAMybatisPlus2Service() {
        Pagination<Integer> second = PaginationUtils.selectPagination(legacyService(), 2, 20, new EntityWrapper<>());
        assertEquals(slice(2, 20), second.getItems());
        assertEquals(3, second.getPageTotal());
        assertEquals(slice(3, 20), PaginationUtils.items(legacyService(), 3, 20, new EntityWrapper<>()));
        assertTrue(PaginationUtils.items((Pagination<Integer>) null).isEmpty());
        assertThrows(IllegalArgumentException.class, () -> PaginationUtils.selectPagination(null, 1, 20, new EntityWrapper<>()));
    }
}
