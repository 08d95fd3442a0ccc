package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.DrugOrderImagesBO;
import com.tormeria.patient.pojo.qo.DrugOrderImagesQO;
import com.tormeria.patient.pojo.vo.DrugOrderImagesVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

import javax.servlet.http.HttpServletResponse;

/**
 * 药品订单影像数据主表 BUSINESS接口
 *
 */
public interface IDrugOrderImagesBusiness {

    /**
     * 插入or更新
     *
     * @param bo
     * @return id - 主键自增
     */
    Integer insertOrUpdateDrugOrderImages(DrugOrderImagesBO bo);

    /**
     * 删除
     *
     * @param id
     * @return 删除数量
     */
    Integer deleteDrugOrderImagesById(Object id);

    /**
     * 获取详情
     *
     * @param id
     * @return
     */
    DrugOrderImagesBO getDrugOrderImagesById(Long id);

    /**
     * 获取列表
     *
     * @param pageVO 分页信息
     * @param qo     条件
     * @return
     */
    PageInfo<DrugOrderImagesBO> getDrugOrderImagesList(PageVO pageVO, DrugOrderImagesQO qo);

    /**
     * Exports the consumption images matching drugOrderImagesVO. It returns nothing, so the export
     * reaches the caller only through response, and the caller should not write to that response
     * itself.
     */
    void exportConsumptionImages(DrugOrderImagesVO drugOrderImagesVO, HttpServletResponse response);
}
