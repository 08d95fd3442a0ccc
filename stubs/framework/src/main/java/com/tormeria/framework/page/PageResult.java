// Stand-in for the maker's framework library (not served by any registry): only the members this project calls.
package com.tormeria.framework.page;

import java.util.List;

/** One page of rows: {"pageNum","pageSize","total","totalPages","content"}. */
public class PageResult<T> {

    private int pageNum;
    private int pageSize;
    private int total;
    private int totalPages;
    private List<T> content;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<T> getContent() {
        return content;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }
}
