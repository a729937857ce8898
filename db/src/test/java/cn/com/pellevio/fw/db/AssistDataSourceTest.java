/*
 * Checks which DataSource each of three Spring-injected DAOs receives; all three run the same
 * query on table T and return its NAME. The unannotated DAO and the one naming the unknown data
 * source noSuchDb are expected to read "main", and the one annotated with assistDb to read
 * "assist". Each DAO builds its JdbcTemplate in setDataSource, so the text returned shows which
 * DataSource was injected.
 */
package cn.com.pellevio.fw.db;

import cn.com.pellevio.fw.db.annotation.AssistDataSourceDao;
import cn.com.pellevio.fw.db.dao.SpiritDao;
import cn.com.pellevio.fw.test.SpiritTestCase;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

public class AssistDataSourceTest extends SpiritTestCase {

    public static class PlainDao extends SpiritDao {
        /**
         * Set only when setDataSource is called; until then name() fails on a null template.
         */
        protected JdbcTemplate jdbc;

        public void setDataSource(DataSource dataSource) {
            jdbc = new JdbcTemplate(dataSource);
        }

        public String name() {
            return jdbc.queryForObject("SELECT NAME FROM T", String.class);
        }
    }

    // name() is inherited from the unannotated PlainDao
    @AssistDataSourceDao("assistDb")
    public static class AssistDao extends PlainDao {
    }

    @AssistDataSourceDao("noSuchDb")
    public static class MissingDao extends PlainDao {
        public String name() {
            return jdbc.queryForObject("SELECT NAME FROM T", String.class);
        }
    }

    @Resource
    private PlainDao plainDao;
    @Resource
    private AssistDao assistDao;
    @Resource
    private MissingDao missingDao;

    @Test
    public void annotatedDaoUsesItsDataSourceAndPlainDaoTheDefault() {
        assertEquals("assist", assistDao.name());
        assertEquals("main", plainDao.name());
    }

    @Test
    public void unknownDataSourceFallsBackToDefault() {
        assertEquals("assist", assistDao.name());
        assertEquals("main", missingDao.name());
    }
}
