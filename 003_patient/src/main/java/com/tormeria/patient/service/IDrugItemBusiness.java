package com.tormeria.patient.service;

import com.tormeria.framework.page.PageRequest;
import com.tormeria.framework.page.PageResult;
import com.tormeria.patient.pojo.bo.DrugItemBO;
import com.tormeria.patient.pojo.dto.AddDrugResponseDto;
import com.tormeria.patient.pojo.dto.DrugItemDto;
import com.tormeria.patient.pojo.dto.ImportDrugItemDto;
import com.tormeria.patient.pojo.dto.cold.ImportColdChainDto;
import com.tormeria.patient.pojo.dto.drug.nanhua.GetThreeDrugInfoListDto;
import com.tormeria.patient.pojo.dto.drug.nanhua.GetThreeDrugQtyDto;
import com.tormeria.patient.pojo.dto.item.DrugAppletItemDto;
import com.tormeria.patient.pojo.dto.item.DrugItemCount;
import com.tormeria.patient.pojo.dto.main.medicalcloud.DrugItemListDTO;
import com.tormeria.patient.pojo.vo.DrugDrugGuideVO;
import com.tormeria.patient.pojo.vo.DrugInstructionsVO;
import com.tormeria.patient.pojo.vo.DrugItemPageVO;
import com.tormeria.patient.pojo.vo.DrugItemShoppingPageListReqVO;
import com.tormeria.patient.pojo.vo.SaveDrugRequestVO;
import com.tormeria.patient.pojo.vo.UpdateDrugOnlineStatusRequestVO;
import com.tormeria.patient.pojo.vo.drug.nanhua.GetThreeDrugInfoVO;
import com.tormeria.patient.pojo.vo.drug.nanhua.GetThreeDrugQtyVO;
import com.tormeria.patient.pojo.vo.main.medicalcloud.DrugIteamListReqVO;
import com.tormeria.patient.utils.excel.DrugItemExcel;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * 描述: 药品表业务层接口
 */
public interface IDrugItemBusiness {

    /**
     * 描述: 根据ID逻辑删除药品表
     */
    Integer deleteDrugItemById(String id);

    /**
     * 描述: 根据 code storeId 获取药品信息
     */
    DrugItemBO getDrugItemByCodeANDStoreId(String code, String storeId);

    /**
     * 描述: 根据id获取药品表
     */
    DrugItemBO getDrugItemById(String id);

    /**
     * 描述: 获取药品表列表,分页
     */
    PageInfo<DrugItemDto> getDrugItemList(DrugItemPageVO drugItemPageVO);

    /**
     * 描述: 获取药品表列表(无用法),分页
     */
    PageInfo<DrugItemDto> getDrugItemListNoUsage(DrugItemPageVO drugItemPageVO);

    /**
     * 描述: 获取药品表列表,分页
     */
    PageInfo<DrugAppletItemDto> getDrugItemListByApplet(DrugItemPageVO drugItemPageVO);

    /**
     * 描述: 获取药品表列表 个数
     */
    DrugItemCount getDrugItemCount(DrugItemPageVO drugItemPageVO);

    /**
     * 描述: 保存药品表
     */
    AddDrugResponseDto saveDrugItem(SaveDrugRequestVO saveDrugRequestVO);

    /**
     * 描述: 修改药品上下架状态
     */
    void updateDrugOnlineStatus(UpdateDrugOnlineStatusRequestVO updateDrugOnlineStatusRequestVO);

    /**
     * 批量导入药品数据
     * @param drugItemExcels 批量导入药品数据集合
     */
    void importDrugItem(List<DrugItemExcel> drugItemExcels);

    /**
     * 根据药房ID查询药品列表
     *
     * @param pageReq 请求参数，分页
     * @return 返回药品列表
     */
    PageResult<DrugItemListDTO> selectDrugByPharmacy(PageRequest<DrugIteamListReqVO> pageReq);

    /**
     * 获取药品基本信息列表
     * @return 返回基本信息列表
     */
    List<GetThreeDrugInfoListDto> getThreeDrugInfoList(GetThreeDrugInfoVO getThreeDrugInfoVO);

    /**
     * 获取药品数量信息列表
     * @return 返回药品数量信息列表
     */
    List<GetThreeDrugQtyDto> getThreeDrugQty(GetThreeDrugQtyVO getThreeDrugQtyVO);

    /**
     * 导出药品规格
     * @param requestJson 本地导入模版的json
     * @param response 响应体
     */
    void exportDrugSpecification(String requestJson, HttpServletResponse response);

    /**
     * 导入药品
     * @param dtoList 导入的药品集合
     * @param importId 导入批次号
     * @param response 响应体
     * @return 操作结果
     */
    ImportColdChainDto importDrug(List<ImportDrugItemDto> dtoList, String importId, HttpServletResponse response);

    /**
     * 下载导入失败的药品
     * @param importId 批次标识
     * @param response 响应体
     */
    void downloadFailDrug(String importId, HttpServletResponse response);

    /**
     * 下载药品模版
     * @param response 响应体
     */
    void downloadDrugTemplate(HttpServletResponse response);

    /**
     * 上传文件 至OSS
     * @param file 文件对象
     * @return 返回文件Id与文件地址
     */
    Map<String, Object> uploadOss(MultipartFile file, HttpServletResponse response);

    /**
     * 导入服用指导
     * @param requestJson 服用指导集合
     * @param importId 导入批次号
     * @param response 响应体
     * @return 操作结果
     */
    ImportColdChainDto importMedicalGuidance(List<DrugDrugGuideVO> requestJson, String importId, HttpServletResponse response);

    /**
     * 下载导入服用指导失败的药品
     * @param importId 批次标识
     * @param response 响应体
     */
    void downloadFailMedicalGuidance(String importId, HttpServletResponse response);

    /**
     * 导入医疗说明
     * @param requestJson 药品说明集合
     * @param importId 导入批次号
     * @param response 响应体
     * @return 操作结果
     */
    ImportColdChainDto importMedicalDescription(List<DrugInstructionsVO> requestJson, String importId, HttpServletResponse response);

    /**
     * 下载导入医疗说明失败的药品
     * @param importId 批次标识
     * @param response 响应体
     */
    void downloadFailMedicalDescription(String importId, HttpServletResponse response);

    /**
     * shopping端 描述: 获取药品表列表,分页
     */
    PageInfo<DrugItemDto> shoppingDrugItemList(DrugItemShoppingPageListReqVO drugItemShoppingPageListReqVO);
}
