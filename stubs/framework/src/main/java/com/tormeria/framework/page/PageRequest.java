// Stand-in for the maker's framework library (not served by any registry): only the members this project calls.
package com.tormeria.framework.page;

/** Paged request body: {"pageNum","pageSize","query"}. */
public class PageRequest<T> {

    private int pageNum;
    private int pageSize;
    private T query;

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

    public T getQuery() {
        return query;
    }

    public void setQuery(T query) {
        this.query = query;
    }
}
