/*
 * Checks PageDto's paging arithmetic and argument checks, SimpleDto's success and failure forms,
 * and the JSON and toString output of the DTOs and of a bare SpiritModel.
 */
package cn.com.pellevio.fw.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.com.pellevio.fw.model.SpiritModel;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

public class DtoTest {

    @Test
    public void pageFigures() {
        // The arguments are page size 20 and page number 3, in that order, as the JSON test
        // confirms; 45 rows give ceil(45/20) = 3 pages, and page 3 starts at row offset (3-1)*20 =
        // 40.
        PageDto page = new PageDto(20, 3);
        page.setRowCount(45);
        assertEquals(3, page.getPageCount());
        assertEquals(40, page.getRowNumber());
        // 40 rows fill exactly two pages, so the count does not round up.
        page.setRowCount(40);
        assertEquals(2, page.getPageCount());
        // page numbers are one-based, and a page size of 0 would leave no page count
        try {
            page.setPageNumber(0);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains("Page number"));
        }
        try {
            page.setPageSize(0);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains("Page size"));
        }
        // A fresh PageResultDto starts at page 1 with row offset 0.
        PageResultDto<String> result = new PageResultDto<String>();
        assertEquals(1, result.getPageInfo().getPageNumber());
        assertEquals(0, result.getPageInfo().getRowNumber());
    }

    @Test
    public void simpleDtoResults() {
        SimpleDto ok = new SimpleDto(5);
        assertTrue(ok.isSuccess());
        assertEquals(Integer.valueOf(5), ok.getResult());
        SimpleDto failed = new SimpleDto(false, "E1", "bad");
        assertFalse(failed.isSuccess());
        assertEquals("E1", failed.getCode());
        assertEquals("bad", failed.getMessage());
    }

    @Test
    public void toJsonAndToString() throws Exception {
        PageDto page = new PageDto(20, 2);
        page.setRowCount(45);
        // pageCount and rowNumber appear in the JSON as derived values, with rowNumber (2-1)*20 =
        // 20, but toString leaves rowNumber out.
        assertJson("{'pageNumber':2,'pageSize':20,'pageCount':3,'rowNumber':20,'rowCount':45}", page.toJson());
        assertEquals("PageDto{pageNumber=2, pageSize=20, pageCount=3, rowCount=45}", page.toString());
        assertTrue(new PageResultDto<String>().toJson().contains("\"pageInfo\":{\"pageNumber\":1"));
        assertJson("{'success':true,'code':null,'message':null,'result':7}", new SimpleDto(7).toJson());
        // A model that adds no fields prints only its simple class name and empty braces.
        assertEquals("Model{}", new Model().toString());
    }

    /**
     * Compares parsed trees, so key order and spacing do not matter; the single quotes let the
     * expected JSON be written without escapes.
     */
    private static void assertJson(String expected, String json) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        assertEquals(mapper.readTree(expected.replace('\'', '"')), mapper.readTree(json));
    }

    static class Model extends SpiritModel {
        private static final long serialVersionUID = 1L;
    }
}
