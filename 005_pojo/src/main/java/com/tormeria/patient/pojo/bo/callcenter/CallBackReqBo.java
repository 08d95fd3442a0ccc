/*
 * Holds one call-center callback: the call's ID, an int command ID and a nested Data entry with
 * the call's numbers, times, durations, recording link, type and status. Both classes are plain
 * mutable beans with default no-arg constructors and no checks; values arrive only through setters
 * and leave unchanged through getters. The outer object and its Data are filled separately, so the
 * entry stays null until setEntry is called.
 */
package com.tormeria.patient.pojo.bo.callcenter;

/**
 * <p>
 * 呼叫中心回调
 * </p>
 */
public class CallBackReqBo {
    /**
     * 呼叫ID
     */
    private String callSid;
    /**
     * 命令ID
     */
    private int cmd;
    /**
     * Details of the call; null until setEntry is called, so readers must check it before calling
     * any Data getter.
     */
    private Data entry;

    public String getCallSid() {
        return callSid;
    }

    /**
     * cmd is a primitive int, so an unset command reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    public int getCmd() {
        return cmd;
    }

    public Data getEntry() {
        return entry;
    }

    public void setCallSid(String callSid) {
        this.callSid = callSid;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setEntry(Data entry) {
        this.entry = entry;
    }

    /**
     * Static nested, so a Data can be created and filled on its own, without a CallBackReqBo
     * instance, and then attached with setEntry.
     */
    public static class Data {
        /**
         * 通话总时长
         */
        private int duration;
        /**
         * 接入号
         */
        private String ecpNumber;
        /**
         * 结束呼叫时间的时间戳
         */
        private long endTime;
        /**
         * 主叫号码
         */
        private String from;
        /**
         * 呼叫方的手机号
         */
        private String phone;
        /**
         * 开始呼叫的时间戳
         */
        private long startTime;
        /**
         * 被叫号码
         */
        private String to;
        /**
         * 录音文件地址
         */
        private String recordUrl;
        /**
         * 录音文件路径过期时间
         */
        private long recordExpireTime;
        /**
         * 通话类型
         */
        private int type;
        /**
         * 响铃时长
         */
        private long ringTime;
        /**
         * 应答时长
         */
        private long answerTime;
        /**
         * 异常挂机时间的时间戳
         */
        private long timestamp;
        /**
         * 呼叫状态
         */
        private String status;

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setEcpNumber(String ecpNumber) {
            this.ecpNumber = ecpNumber;
        }

        /**
         * endTime, startTime, recordExpireTime and timestamp are primitive longs, so any of them
         * never set reads as 0 rather than null.
         */
        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public void setRecordUrl(String recordUrl) {
            this.recordUrl = recordUrl;
        }

        public void setRecordExpireTime(long recordExpireTime) {
            this.recordExpireTime = recordExpireTime;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setRingTime(long ringTime) {
            this.ringTime = ringTime;
        }

        public void setAnswerTime(long answerTime) {
            this.answerTime = answerTime;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * duration is an int while ringTime and answerTime are longs; arithmetic mixing them
         * widens duration to long.
         */
        public int getDuration() {
            return duration;
        }

        public String getEcpNumber() {
            return ecpNumber;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getFrom() {
            return from;
        }

        public String getPhone() {
            return phone;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getTo() {
            return to;
        }

        /**
         * Returned as stored; this class does no check against recordExpireTime, so any expiry
         * test falls to the caller.
         */
        public String getRecordUrl() {
            return recordUrl;
        }

        public long getRecordExpireTime() {
            return recordExpireTime;
        }

        public int getType() {
            return type;
        }

        public long getRingTime() {
            return ringTime;
        }

        public long getAnswerTime() {
            return answerTime;
        }

        public long getTimestamp() {
            return timestamp;
        }

        /**
         * status is a free String with no fixed set of values enforced here, unlike the int type
         * field.
         */
        public String getStatus() {
            return status;
        }
    }
}
