/*
 * MyBatis mapper for pharmaceutical pay accounts. It reads account totals, packages with their
 * balances, and order records, and it inserts and updates order records and resets an account. It
 * also lists telephone and SMS sending details. The package and order-record queries share
 * PackageQueryVo as their filter, and the SMS lists share SendSmsListQo.
 */
package com.tormeria.patient.dao.payAccount;

import com.tormeria.patient.pojo.model.payAccount.PharmaceuticalAccount;
import com.tormeria.patient.pojo.model.payAccount.PharmaceuticalOrderRecord;
import com.tormeria.patient.pojo.model.payAccount.PharmaceuticalPackage;
import com.tormeria.patient.pojo.vo.payAccount.EcpNumRespVo;
import com.tormeria.patient.pojo.vo.payAccount.PackageBalanceListVO;
import com.tormeria.patient.pojo.vo.payAccount.PackageListRespVo;
import com.tormeria.patient.pojo.vo.payAccount.PackageQueryDetailQo;
import com.tormeria.patient.pojo.vo.payAccount.PackageQueryDetailVo;
import com.tormeria.patient.pojo.vo.payAccount.PackageQueryVo;
import com.tormeria.patient.pojo.vo.payAccount.PersonTelDetailListQo;
import com.tormeria.patient.pojo.vo.payAccount.PersonTelDetailListVo;
import com.tormeria.patient.pojo.vo.payAccount.PharmaceuticalOrderRecordVo;
import com.tormeria.patient.pojo.vo.payAccount.QuerySendSmsListVo;
import com.tormeria.patient.pojo.vo.payAccount.SendSmsListQo;
import com.tormeria.patient.pojo.vo.payAccount.SendSmsListVo;
import com.tormeria.patient.pojo.vo.payAccount.TelPhoneListVo;
import com.tormeria.patient.pojo.vo.payAccount.TelPhoneQueryQo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PayAccountDao {
    PharmaceuticalAccount accountTotal(@Param("pharmaceuticalId") String pharmaceuticalId);

    List<PharmaceuticalPackage> queryPackage(PackageQueryVo reqVo);

    PackageListRespVo queryPackageBalance(PackageQueryVo reqVo);

    /**
     * Looks up a package by an Integer key.
     */
    PharmaceuticalPackage queryPackageById(Integer reqVo);

    PharmaceuticalPackage queryPackageMin(PackageQueryVo reqVo);

    List<EcpNumRespVo> queryEcpNumberList(@Param("pharmaceuticalId") String pharmaceuticalId, @Param("userId") String userId);

    List<PharmaceuticalOrderRecordVo> queryOrderRecord(PackageQueryVo reqVo);

    /**
     * Fetches one order record by a String order sequence value.
     */
    PharmaceuticalOrderRecordVo queryOrderRecordByOrderSeq(String reqVo);

    /**
     * Uses the same PackageQueryVo filter as queryOrderRecord but returns PackageBalanceListVO
     * rows for export.
     */
    List<PackageBalanceListVO> exportOrderRecord(PackageQueryVo reqVo);

    void insertOrderRecord(PharmaceuticalOrderRecord orderRecordVo);

    void updateOrderRecord(PharmaceuticalOrderRecord orderRecordVo);

    void resetPharmaceuticalAccount(String pharmaceuticalId);

    /**
     * The result is a boxed Long, so MyBatis can return null when no row matches.
     */
    Long getSmsAmountByBatchId(String id);

    List<TelPhoneListVo> queryTelephoneList(TelPhoneQueryQo reqVo);

    List<SendSmsListVo> querySendSmsDetailList(SendSmsListQo sendSmsListReqVo);

    List<PersonTelDetailListVo> queryPersonTelDetailList(PersonTelDetailListQo reqVo);

    List<QuerySendSmsListVo> querySendSmsList(SendSmsListQo sendSmsListReqVo);

    /**
     * 输出对象：查询DTP套餐信息（修改记录）
     * @param param
     * @return
     */
    List<PackageQueryDetailVo> queryPackageDetailList(PackageQueryDetailQo param);
    
    /**
     * 查询短信服务套餐记录
     * 结果集对象：PackageQueryDetailVo
     * @param param
     * @return
     */
    List<PackageQueryDetailVo> querySmsPackageDetailList(PackageQueryDetailQo param);

}
