/*
 * MyBatis mapper that loads one patient card row matching both card number and card type,
 * returning null when no row matches.
 */
package com.tormeria.patient.server.dao;

import com.tormeria.patient.common.model.PsPatientCardEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 就诊卡 DAO
 */
@Mapper
public interface IPatientCardMapper {
    /**
     * The limit 1 keeps duplicate number/type rows from making MyBatis fail with too many results.
     */
    @Select("Select * from ps_patient_card where card_no=#{cardNo} and card_type=#{cardType} limit 1")
    PsPatientCardEntity findByCardNoAndCardType(@Param("cardNo") String cardNo,
                                      @Param("cardType") String cardType);


}
