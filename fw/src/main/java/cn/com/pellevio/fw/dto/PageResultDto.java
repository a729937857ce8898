/*
 * Extends ResultDto with paging information; the constructor starts it as a new PageDto so it is
 * not null by default.
 */
package cn.com.pellevio.fw.dto;

public class PageResultDto<T> extends ResultDto<T> {

    private static final long serialVersionUID = -5638307229836547237L;

    private PageDto pageInfo;

    public PageResultDto() {
        this.pageInfo = new PageDto();
    }

    public PageDto getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageDto pageInfo) {
        this.pageInfo = pageInfo;
    }

}
