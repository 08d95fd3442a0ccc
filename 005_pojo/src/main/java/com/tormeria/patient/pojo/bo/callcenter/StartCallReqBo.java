/*
 * Plain mutable bean of parameters for starting a call: caller and callee numbers, an ecpNumber,
 * two URLs, a recorded flag and a maximum duration; setters store values unchecked.
 */
package com.tormeria.patient.pojo.bo.callcenter;

public class StartCallReqBo {
    //** 主叫号码
    private String from;
    //** 被叫号码
    private String to;
    private String ecpNumber;
    /**
     * csdrUrl and statusUrl are kept as plain strings; nothing here validates their form.
     */
    private String csdrUrl;
    private String statusUrl;
    /**
     * recorded and maxDuration are primitive ints, so if never set both read as 0 rather than
     * being absent.
     */
    private int recorded;
    private int maxDuration;

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getEcpNumber() {
        return ecpNumber;
    }

    public String getCsdrUrl() {
        return csdrUrl;
    }

    public String getStatusUrl() {
        return statusUrl;
    }

    public int getRecorded() {
        return recorded;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setEcpNumber(String ecpNumber) {
        this.ecpNumber = ecpNumber;
    }

    public void setCsdrUrl(String csdrUrl) {
        this.csdrUrl = csdrUrl;
    }

    public void setStatusUrl(String statusUrl) {
        this.statusUrl = statusUrl;
    }

    public void setRecorded(int recorded) {
        this.recorded = recorded;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }
}
