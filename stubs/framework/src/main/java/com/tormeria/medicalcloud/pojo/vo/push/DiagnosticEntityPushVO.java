// Stand-in for the maker's medical-cloud library (not served by any registry): only the members this project calls.
package com.tormeria.medicalcloud.pojo.vo.push;

import java.util.Date;

import lombok.Data;

@Data
public class DiagnosticEntityPushVO {

    private Date xCreateTime;
    private Date xUpdateTime;
    private String diagnostic;
    private String icdName;
    private String doctorName;
    private String organCode;
    private Integer status;

    public Date getxCreateTime() {
        return xCreateTime;
    }

    public void setxCreateTime(Date xCreateTime) {
        this.xCreateTime = xCreateTime;
    }

    public Date getxUpdateTime() {
        return xUpdateTime;
    }

    public void setxUpdateTime(Date xUpdateTime) {
        this.xUpdateTime = xUpdateTime;
    }
}
