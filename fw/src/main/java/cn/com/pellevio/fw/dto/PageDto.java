/*
 * Holds a query's paging state: the caller sets page number, page size and total row count, and
 * the class derives the page count and the first row's offset from them. Each setter validates its
 * input before storing it, and these values also feed the model's string form.
 */
package cn.com.pellevio.fw.dto;

import cn.com.pellevio.fw.commons.utils.AssertUtilsHelper;
import cn.com.pellevio.fw.model.SpiritModel;

import com.google.common.base.MoreObjects;

/**
 * Paging parameters. pageNumber is one-based: the setters reject a page number or page size below
 * 1, and a negative row count.
 */
public class PageDto extends SpiritModel {

    private static final long serialVersionUID = 8122999395978209548L;
    /**
     * Message templates whose two placeholders take the label and the rejected value passed at
     * each setter call.
     */
    private static final String ARGUMENT_ERROR = "%s must be equal or greater than 0 , argument is %s";
    private static final String POSITIVE_ERROR = "%s must be greater than 0 , argument is %s";
    private int pageNumber = 1;
    private int pageCount = 1;
    private int pageSize = 20;
    /**
     * Defaults to 0, so getPageCount returns 0 until setRowCount is called.
     */
    private int rowCount = 0;

    public PageDto() {
    }

    public PageDto(int pageSize, int pageNumber) {
        // Both values go through the setters, so construction applies the same checks as later
        // updates.
        setPageSize(pageSize);
        setPageNumber(pageNumber);
    }

    public void setPageNumber(int pageNumber) {
        AssertUtilsHelper.argument(pageNumber > 0, POSITIVE_ERROR, "Page number", pageNumber);
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        AssertUtilsHelper.argument(pageSize > 0, POSITIVE_ERROR, "Page size", pageSize);
        this.pageSize = pageSize;
    }

    public void setRowCount(int rowCount) {
        AssertUtilsHelper.argument(rowCount >= 0, ARGUMENT_ERROR, "Row count", rowCount);
        this.rowCount = rowCount;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageCount() {
        // Rounds up a partial page: rowCount 45 and pageSize 20 give 2 + 1 = 3.
        return rowCount / pageSize + (rowCount % pageSize > 0 ? 1 : 0);
    }

    public int getRowNumber() {
        // Zero-based offset of the first row on the page: pageNumber 3 and pageSize 20 give 40.
        return (pageNumber - 1) * pageSize;
    }

    public int getRowCount() {
        return rowCount;
    }

    @Override
    public void buildString(MoreObjects.ToStringHelper toStringHelper) {
        super.buildString(toStringHelper);
        // Appended after the parent's fields; pageCount is derived at call time from the current
        // rowCount and pageSize.
        toStringHelper.add("pageNumber", this.pageNumber).add("pageSize", this.pageSize)
                .add("pageCount", getPageCount());
        toStringHelper.add("rowCount", this.rowCount);
    }

}
