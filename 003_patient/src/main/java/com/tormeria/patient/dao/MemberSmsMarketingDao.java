/*
 * MyBatis mapper that inserts member SMS marketing records and lists the records matching a date
 * given as a string.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.model.sms.MemberSmsMarketing;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MemberSmsMarketingDao {

    Integer insert(MemberSmsMarketing memberSmsMarketing);

    List<MemberSmsMarketing> selectByDate(String date);
}
