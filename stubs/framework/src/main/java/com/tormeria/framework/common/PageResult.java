// Stand-in for the maker's framework library (not served by any registry): only the members this project calls.
package com.tormeria.framework.common;

import java.util.List;

/** One page of rows with its paging numbers. */
public class PageResult<T> {

    private List<T> list;
    private int pageNum;
    private int pageSize;
    private long total;
    private int pages;

    public PageResult() {
    }

    public PageResult(List<T> list, int pageNum, int pageSize, long total, int pages) {
        this.list = list;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.total = total;
        this.pages = pages;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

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

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
