package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.DrugItemBO;
import com.tormeria.patient.pojo.dto.item.DrugItemCount;
import com.tormeria.patient.pojo.dto.main.medicalcloud.DrugItemListDTO;
import com.tormeria.patient.pojo.qo.DrugItemQO;
import com.tormeria.patient.pojo.vo.DrugItemShoppingPageListReqVO;
import com.tormeria.patient.pojo.vo.UpdateDrugOnlineStatusRequestVO;
import com.tormeria.patient.pojo.vo.main.medicalcloud.DrugIteamListReqVO;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 药品配置-此表只做单店铺的增量备份
 */
@Mapper
public interface BiDrugItemDao {
    /**
     * 药品配置-此表只做单店铺的增量备份按照主键查询
     *
     * @param drugItemId : 药品配置id
     * @return 药品配置-此表只做单店铺的增量备份BO
     */
    DrugItemBO getDrugItemByPid(@Param("drugItemId") String drugItemId);

    /**
     * 药品配置-此表只做单店铺的增量备份列表查询
     *
     * @param drugItemQO : 药品配置-此表只做单店铺的增量备份QO
     * @return 药品配置-此表只做单店铺的增量备份BO列表
     */
    List<DrugItemBO> getDrugItemList(DrugItemQO drugItemQO);

    /**
     * The request VO is the sole argument, so the SQL reads its fields by property name.
     */
    List<DrugItemBO> shoppingDrugItemList(DrugItemShoppingPageListReqVO reqVO);


    List<DrugItemBO>  getDrugItemListNoUsage(DrugItemQO drugItemQO);

    DrugItemBO getDrugItemByCodeANDStoreId(@Param("drugItemCode") String drugItemCode,  @Param("storeId")String storeId);

    /**
     * The same single-row rule applies as for the store lookup: null on no match, and an exception
     * on more than one row for this code and pharmaceuticalId.
     */
    DrugItemBO getDrugItemByCodeANDPharmaceuticalId(@Param("drugItemCode") String drugItemCode,
                                                    @Param("pharmaceuticalId")String pharmaceuticalId);


    /**
     * 统计单店铺数据
     * @param drugItemQO
     * @return
     */
    DrugItemCount getDrugItemCount(DrugItemQO drugItemQO);
    /**
    * 根据药品ID修改药品在线状态
    * @param updateDrugOnlineStatusRequestVO
    * @return  总数
    */
    Integer updateDrugOnlineStatusByDrugItemIds(UpdateDrugOnlineStatusRequestVO updateDrugOnlineStatusRequestVO);
    /**
     * 药品配置-此表只做单店铺的增量备份批量插入
     *
     * @param drugItemList : 药品配置-此表只做单店铺的增量备份列表
     * @return 影响行数
     */
    Integer batchInsertDrugItem(List<DrugItemBO> drugItemList);

    /**
     * 插入
     *
     * @param drugItemBO 药品配置-此表只做单店铺的增量备份BO
     * @return 主键
     */
    Integer insert(DrugItemBO drugItemBO);

    /**
     * 更新
     *
     * @param drugItemBO 药品配置-此表只做单店铺的增量备份BO
     * @return 影响行数
     */
    Integer updateByPrimaryKey(DrugItemBO drugItemBO);

    /**
     * 删除
     *
     * @param id 主键id
     * @return 影响行数
     */
    Integer deleteByPrimaryKey(@Param("id") String id);

    /**
     * 分页查询药品列表
     *
     * @param drugIteamListReqVO : 药品来自云端
     * @return 药品配置-此表只做单店铺的增量备份BO列表
     */
    Page<DrugItemListDTO> selectDrugItemByParam(DrugIteamListReqVO drugIteamListReqVO);

    /**
     * 通过id获取具体数据
     * @param drugId
     * @return 单个药品的信息
     */
    DrugItemBO getDrugItemById(@Param("drugId") String drugId);

    /**
     * 通过id列表查询药品信息
     * @param drugIdList
     * @return
     */
    List<DrugItemBO> getDrugItemListByIds(@Param("drugIdList") List<String> drugIdList);

    /**
     * The codes are bound as drugItemCodes, and pharmaceuticalId is bound separately. The result
     * is an empty list, never null, when nothing matches.
     */
    List<DrugItemBO> batchQueryDrugInfoByCode(@Param("drugItemCodes") List<String> drugItemCodes,
                                              @Param("pharmaceuticalId") String pharmaceuticalId);
}
