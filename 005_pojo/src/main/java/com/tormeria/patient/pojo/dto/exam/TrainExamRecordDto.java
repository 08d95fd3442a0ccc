package com.tormeria.patient.pojo.dto.exam;

import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * 培训详情请求参数
 */
@Data
public class TrainExamRecordDto {
    private String trainId;
    private String storeName;//门店名称
    private String accountName;//账户名称
    private String trainName;//培训内容
    /**
     * Times are plain strings, and nothing here checks their format.
     */
    private String beginTime;//开始时间
    private String endTime;//结束时间
    private BigDecimal lowPoints;//分数最低
    private BigDecimal highPoints;//分数最高
    private Integer trainStatus;//培训状态
    private Integer examStatus;//考试状态
    /**
     * These are wrapper types, so they are null when not sent, and unboxing a null throws
     * NullPointerException.
     */
    private Integer pageNum;//页数
    private Integer pageSize;//分页

    private String userId;//用户id
    private List<String> checkedIds; //选中的ids
}
