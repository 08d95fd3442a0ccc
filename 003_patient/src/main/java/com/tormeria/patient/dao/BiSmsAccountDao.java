/*
 * MyBatis mapper that fetches one SMS sub-account record, selected by the company id bound as
 * companyId.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.model.sms.SmsSubAccountDo;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiSmsAccountDao {

    /**
     * 根据品牌商id获取账号信息
     */
    SmsSubAccountDo getSmsAccountById(@Param("companyId") String companyId);
}
