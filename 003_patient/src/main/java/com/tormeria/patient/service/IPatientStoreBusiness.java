/*
 * Declares the store-side business operations of the patient module. These cover create, update,
 * delete and lookup of store records, paged store queries returned as PageHelper PageInfo pages,
 * and applet-facing lookups keyed by ShoppingDrugDetailVO or SearchStoreByMlVO. They also cover
 * spreadsheet-style import, export and template download, which write straight to an
 * HttpServletResponse, and lookups of a store's manager and pharmacist accounts as AccountInfoBO.
 * The interface keeps no state, and its methods declare no required call order, so each can be
 * called on its own.
 */
package com.tormeria.patient.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.dto.DrugStoreListResDTO;
import com.tormeria.patient.pojo.dto.cold.ImportColdChainDto;
import com.tormeria.patient.pojo.dto.main.medicalcloud.SearchPharmacyDto;
import com.tormeria.patient.pojo.qo.PatientStoreQO;
import com.tormeria.patient.pojo.vo.AccountInfoVO;
import com.tormeria.patient.pojo.vo.PatientStoreShoppingReqVo;
import com.tormeria.patient.pojo.vo.PatientStoreVO;
import com.tormeria.patient.pojo.vo.SearchStoreByMlVO;
import com.tormeria.patient.pojo.vo.ShoppingDrugDetailVO;
import com.tormeria.patient.pojo.vo.StoreImportDto;
import com.github.pagehelper.PageInfo;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * Results come in mixed shapes, so callers must check each kind differently. Insert-or-update and
 * delete wrap their outcome in BaseResponse. Batch insert and status update return a plain
 * Integer. Lookups hand back a BO, a DTO or a PageInfo page directly. The three download and
 * export methods take the HttpServletResponse they write into.
 */
public interface IPatientStoreBusiness {

    /**
     * 添加或修改一条PatientStore数据
     *
     * @param patientStoreBO
     * @return
     */
    BaseResponse insertOrUpdatePatientStore(PatientStoreBO patientStoreBO);

    /**
     * 根据id删除一条PatientStore数据
     *
     * @param id
     * @return
     */
    BaseResponse deletePatientStoreById(String id);

    /**
     * 根据id查询一条PatientStore数据
     *
     * @param id
     * @return
     */
    PatientStoreBO getPatientStoreById(String id);

    /**
     * 分页查询PatientStore列表
     *
     * @param patientStoreQO
     * @return
     */
    PageInfo<PatientStoreBO> getPatientStoreList(PatientStoreQO patientStoreQO);

    /**
     * applet
     *
     * 根据三码信息查询特定门店
     * @param searchStoreByMlVO
     * @return
     */
    SearchPharmacyDto selectStoreByThreeMlCode(SearchStoreByMlVO searchStoreByMlVO);

    /**
     * 批量添加PatientStore数据
     * @param patientStoreBOList
     * @return
     */
    Integer batchInsertPatientStore(List<PatientStoreBO> patientStoreBOList);

    /**
     * applet
     *
     * 获取线下商品对应门店详细信息
     * @param patientStoreQO
     * @return
     */
    PageInfo<PatientStoreBO> getPatientStoreListByStore(PatientStoreQO patientStoreQO);



    /**
     * 根据门店id查询门店信息简化版信息
     * @param patientStoreQo
     * @return
     */
    PageInfo<PatientStoreBO> getStoreListByIds(PatientStoreQO patientStoreQo);

    /**
     * 小程序端
     * 获取门店详细信息
     * @param shoppingDrugDetailVO
     * @return
     */
    PageInfo<DrugStoreListResDTO> getAppletStoreList(ShoppingDrugDetailVO shoppingDrugDetailVO);

    /**
     * Takes the same ShoppingDrugDetailVO request as getAppletStoreList, but returns a flat List
     * of String values rather than a PageInfo page, so PageHelper paging does not apply to it.
     */
    List<String> getAppletStoreCouponList(ShoppingDrugDetailVO shoppingDrugDetailVO);



    /**
     * 门店管理界面 获取门店列表
     * @param patientStoreVO
     * @return
     */
    PageInfo<PatientStoreBO> getStoreList(PatientStoreVO patientStoreVO);

    /**
     * 更新门店状态
     */
    Integer updateStoreStatus(PatientStoreVO patientStoreVO);

    /**
     * 导入门店信息
     *
     * @param storeImportDtoList
     */
    ImportColdChainDto importStore(List<StoreImportDto> storeImportDtoList,String filename,HttpServletResponse response);

    /**
     * 下载门店信息导失败数据
     */
    void downloadFailStore(String fileUuid,HttpServletResponse response);
    /**
     * 下载导入门店信息模板
     */

    void downloadStoreTemplate(HttpServletResponse response);

    /**
     * 获取结算页面的配送门店详细信息
     * @param patientStoreShoppingReqVo
     * @return
     */
    List<PatientStoreBO> shoppingStoreList(PatientStoreShoppingReqVo patientStoreShoppingReqVo);
    /**
     * 导出门店信息
     * @return
     */
    Boolean exportPatientStoreListInfo(PatientStoreQO patientStoreQO, HttpServletResponse response);

    /**
     * 查询门店店长信息
     * @param accountInfoVO
     * @return
     */
    AccountInfoBO getStoreManager(AccountInfoVO accountInfoVO);

    /**
     * 查询门店药师信息
     * @param accountInfoVO
     * @return
     */
    AccountInfoBO getStorePharmacist(AccountInfoVO accountInfoVO);

}
