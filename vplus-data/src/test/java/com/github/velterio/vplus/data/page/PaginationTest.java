/*
 * Tests Pagination's totals and its first, last, previous and next flags. It also tests
 * PaginationPlus against a real MyBatis-Plus 3 service on MariaDB, and PaginationUtils against a
 * MyBatis-Plus 2 service answered by a JDK proxy. Both backends hold the rows 1 to 45, so expected
 * pages are computed with slice.
 */
package com.github.velterio.vplus.data.page;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.core.MybatisConfiguration;
import com.baomidou.mybatisplus.core.MybatisSqlSessionFactoryBuilder;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.baomidou.mybatisplus.extension.service.IService;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.github.velterio.vplus.data.utils.PaginationUtils;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.ibatis.datasource.unpooled.UnpooledDataSource;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PaginationTest {

    /**
     * 45 rows with page size 20 give 3 pages of 20, 20 and 5 rows.
     */
    static final List<Integer> ROWS = IntStream.rangeClosed(1, 45).boxed().collect(Collectors.toList());

    static List<Integer> slice(long current, long size) {
        // Pages are 1-based, and both bounds are clamped to the list size: slice(3, 20) gives
        // 41..45, and slice(4, 20) gives an empty list.
        return ROWS.subList((int) Math.min(ROWS.size(), (current - 1) * size), (int) Math.min(ROWS.size(), current * size));
    }

    @TableName("page_row")
    public static class PageRow {
        public Integer id;
    }

    public interface PageRowMapper extends BaseMapper<PageRow> {
    }

    static class PageRowService extends ServiceImpl<PageRowMapper, PageRow> {
        PageRowService(PageRowMapper mapper) {
            // Nothing injects baseMapper here, so the constructor sets it directly.
            this.baseMapper = mapper;
        }
    }

    static String setting(String key, String defaultValue) {
        return System.getProperty(key, System.getenv().getOrDefault(key, defaultValue));
    }

    /** MyBatis-Plus 3 service with the host's pagination interceptor over 45 rows, on the MariaDB that .ci/services starts */
    static IService<PageRow> plusService() throws Exception {
        UnpooledDataSource dataSource = new UnpooledDataSource("org.mariadb.jdbc.Driver", "jdbc:mariadb://127.0.0.1:" + setting("VPLUS_DB_PORT", "3306")
                + "/" + setting("VPLUS_DB_NAME", "vplus"), setting("VPLUS_DB_USER", "vplus"), setting("VPLUS_DB_PASSWORD", "vplus"));
        try (Connection conn = dataSource.getConnection(); Statement st = conn.createStatement()) {
            // create or replace starts each run with a fresh table, which is then filled with 1 to
            // 45 from MariaDB's seq_1_to_45 sequence table.
            st.execute("create or replace table page_row (id int primary key)");
            st.execute("insert into page_row select seq from seq_1_to_45");
        }
        MybatisConfiguration configuration = new MybatisConfiguration(new Environment("test", new JdbcTransactionFactory(), dataSource));
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // The MariaDB pagination inner interceptor adds the count and limit to page queries.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        configuration.addInterceptor(interceptor);
        configuration.addMapper(PageRowMapper.class);
        // openSession(true) turns on auto-commit.
        return new PageRowService(new MybatisSqlSessionFactoryBuilder().build(configuration).openSession(true).getMapper(PageRowMapper.class));
    }

    static List<Integer> ids(List<PageRow> rows) {
        return rows.stream().map(row -> row.id).collect(Collectors.toList());
    }

    /** MyBatis-Plus 2 service over 45 rows */
    static com.baomidou.mybatisplus.service.IService<Integer> legacyService() {
        // Every method on the proxy does the same thing: it takes its first argument as a Page,
        // sets the total to 45 and fills the records with the matching slice.
        return (com.baomidou.mybatisplus.service.IService<Integer>) Proxy.newProxyInstance(IService.class.getClassLoader(),
                new Class[]{com.baomidou.mybatisplus.service.IService.class}, (proxy, method, args) -> {
                    @SuppressWarnings("unchecked") Page<Integer> page = (Page<Integer>) args[0];
                    page.setTotal(ROWS.size());
                    return page.setRecords(slice(page.getCurrent(), page.getSize()));
                });
    }

    @Test
    void paginationTellsTotalsAndNeighbours() {
        // Page 2 of size 20 over 45 rows: 3 pages in total, with both a previous and a next page.
        Pagination<Integer> middle = new Pagination<>(slice(2, 20), 45, 2, 20);
        assertEquals(3, middle.getPageTotal());
        assertTrue(middle.isNextPage() && middle.isPrePage());
        assertFalse(middle.isFirstPage() || middle.isLastPage());
        // Asking for page 9 when there are only 3 pages gives page 3, which is the last page and
        // has no next page.
        Pagination<Integer> beyond = new Pagination<>(slice(3, 20), 45, 9, 20);
        assertEquals(3, beyond.getPage());
        assertTrue(beyond.isLastPage() && !beyond.isNextPage());
        // A page size of 50 is larger than the 45 rows, so the single page is both first and last.
        Pagination<Integer> only = new Pagination<>(ROWS, 45, 1, 50);
        assertTrue(only.isFirstPage() && only.isLastPage() && !only.isPrePage());
    }

    @Test
    void paginationPlusPagesThroughAMybatisPlus3Service() throws Exception {
        IService<PageRow> service = plusService();
        QueryWrapper<PageRow> byId = new QueryWrapper<PageRow>().orderByAsc("id");
        // Page 3 of size 20, ordered by id, holds the last five rows, 41 to 45.
        Pagination<PageRow> last = PaginationPlus.selectPagination(service, 3, 20, byId);
        assertEquals(Arrays.asList(41, 42, 43, 44, 45), ids(last.getItems()));
        assertEquals(45, last.getRowTotal());
        assertTrue(last.isLastPage());
        // Page -1 gives the same rows as page 1.
        assertEquals(slice(1, 20), ids(PaginationPlus.items(service, -1, 20, byId)));
        assertTrue(PaginationPlus.items((IPage<PageRow>) null).isEmpty());
        // A null query wrapper is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> PaginationPlus.selectPagination(service, 1, 20, null));
    }

    @Test
    void paginationUtilsPagesThroughAMybatisPlus2Service() {
        // Page 2 of size 20 holds rows 21 to 40.
        Pagination<Integer> second = PaginationUtils.selectPagination(legacyService(), 2, 20, new EntityWrapper<>());
        assertEquals(slice(2, 20), second.getItems());
        assertEquals(3, second.getPageTotal());
        assertEquals(slice(3, 20), PaginationUtils.items(legacyService(), 3, 20, new EntityWrapper<>()));
        // A null Pagination gives an empty item list.
        assertTrue(PaginationUtils.items((Pagination<Integer>) null).isEmpty());
        // A null service is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> PaginationUtils.selectPagination(null, 1, 20, new EntityWrapper<>()));
    }
}
