package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.SmsRecordBO;
import com.tormeria.patient.pojo.dto.SmsRecordDto;
import com.tormeria.patient.pojo.vo.SmsRecordVo;
import com.github.pagehelper.PageInfo;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * SMS records. Insert and update are separate methods, not one insertOrUpdate. excelSmsRecordList
 * returns its export through the servlet response. axSmsRecordList and testDtpSms return nothing,
 * so callers get no result to check.
 */
public interface ISmsRecordBusiness {

    /**
     * 添加一条SmsRecord数据
     *
     * @param smsRecordBO
     * @return
     */
    Integer insertSmsRecord(SmsRecordBO smsRecordBO);

    /**
     * 修改一条SmsRecord数据
     *
     * @param smsRecordBO
     * @return
     */
    Integer updateSmsRecord(SmsRecordBO smsRecordBO);

    /**
     * 根据id删除一条SmsRecord数据
     *
     * @param id
     * @return
     */
    Integer deleteSmsRecordById(Object id);

    /**
     * 分页查询SmsRecord列表
     *
     * @param smsRecordVo
     * @return
     */
    PageInfo<SmsRecordDto> getSmsRecordList(SmsRecordVo smsRecordVo);

    /**
     * 导出到Excel
     *
     * @param smsRecordVo
     * @return
     */
    void excelSmsRecordList(SmsRecordVo smsRecordVo, HttpServletResponse response);

    /**
     * 同步AX数据
     *
     * @return
     */
    void axSmsRecordList(String clientkey);

    /**
     * 批量添加smsRecordInfo数据
     *
     * @param smsRecordBOList
     * @return
     */
    Integer batchInsertSms(List<SmsRecordBO> smsRecordBOList);

    void testDtpSms(SmsRecordBO smsRecordBO);





}
