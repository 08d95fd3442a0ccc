/*
 * MyBatis mapper looking up descriptions for a batch of SMS push failure codes, bound in SQL as
 * failCodes.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.model.sms.SmsPushFailCodeDo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SmsFailCodeServiceDao {
    List<SmsPushFailCodeDo> batchQueryFailDescByCode(@Param("failCodes") List<String> failCodes);
}
