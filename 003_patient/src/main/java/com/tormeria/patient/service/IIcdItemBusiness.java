package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.IcdItemBO;
import com.tormeria.patient.pojo.dto.IcdItemDto;
import com.tormeria.patient.pojo.dto.IcdItemTreeVo;
import com.tormeria.patient.pojo.vo.IcdItemPageVO;
import com.github.pagehelper.PageInfo;

/**
 * ICD数据(IcdItem)BUSINESS接口
 *
 */
public interface IIcdItemBusiness {

    /**
     * 插入or更新
     *
     * @param bo
     * @return
     */
    Integer insertOrUpdateIcdItem(IcdItemBO bo);

    /**
     * 删除
     *
     * @param id
     * @return 删除数量
     */
    Integer deleteIcdItemById(Integer id);

    /**
     * 获取详情
     *
     * @param id
     * @return
     */
    IcdItemBO getIcdItemById(Long id);

    /**
     * 获取列表
     *
     * @param icdItemPageVO 分页信息
     *                      分页
     * @return
     */
    PageInfo<IcdItemDto> getIcdItemList(IcdItemPageVO icdItemPageVO);

    /**
     * 添加常见诊断
     * @param icdItemPageVO
     * @return
     */
    Integer saveDiseases(IcdItemPageVO icdItemPageVO);

    /**
     * 删除常见诊断
     * @param icdItemPageVO
     * @return
     */
    Boolean deleteDisease(IcdItemPageVO icdItemPageVO);

    /**
     * 获取icd目录树
     * @param icdItemPageVO
     * @return
     */
    IcdItemTreeVo getIcdItemTreeList(IcdItemPageVO icdItemPageVO);

}
