package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.ThresholdQuotaBO;
import com.tormeria.patient.pojo.qo.ThresholdQuotaQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * Threshold quotas. getThresholdQuotaList is overloaded: with a PageVO it returns a PageInfo, and
 * without one it returns a plain List. Delete takes Object while lookup takes Long.
 */
public interface IThresholdQuotaBusiness {

    /**
     * 添加或修改一条ThresholdQuota数据
     *
     * @param thresholdQuotaBO
     * @return
     */
    Integer insertOrUpdateThresholdQuota(ThresholdQuotaBO thresholdQuotaBO);

    /**
     * 根据id删除一条ThresholdQuota数据
     *
     * @param id
     * @return
     */
    Integer deleteThresholdQuotaById(Object id);

    /**
     * 根据id查询一条ThresholdQuota数据
     *
     * @param id
     * @return
     */
    ThresholdQuotaBO getThresholdQuotaById(Long id);

    /**
     * 分页查询ThresholdQuota列表
     *
     * @param pageVO
     * @param thresholdQuotaQO
     * @return
     */
    PageInfo<ThresholdQuotaBO> getThresholdQuotaList(PageVO pageVO, ThresholdQuotaQO thresholdQuotaQO);

    /**
     * 查询ThresholdQuota列表
     * @param thresholdQuotaQO
     * @return
     */
    List<ThresholdQuotaBO> getThresholdQuotaList(ThresholdQuotaQO thresholdQuotaQO);


}
