// Stand-in for the maker's OSS file-service library (not served by any registry): only the members this project calls.
package com.tormeria.oss.common.model;

/** A stored file: its id in the OSS file service and its URL. */
public class OssFileEntity {

    private Long id;
    private String url;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
