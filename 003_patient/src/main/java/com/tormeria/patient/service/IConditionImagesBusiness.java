package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.ConditionImagesBO;
import com.tormeria.patient.pojo.qo.ConditionImagesQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * 病情病历-图片 服务类
 */
public interface IConditionImagesBusiness {


	/**
	 * 保存数据
	 *
	 * @param conditionImagesBO 病情病历-图片 业务对象BO
	 * @return Integer
	 */
	Integer insertOrUpdateConditionImages(ConditionImagesBO conditionImagesBO);


	/**
	 * 根据id删除数据
	 *
	 * @param idValue id
	 * @return Integer
	 */
	Integer deleteConditionImagesById(Object idValue);


	/**
	 * 通过id查询数据
	 *
	 * @param idValue 对象id
	 * @return com.tormeria.patient.pojo.bo.ConditionImagesBO
	 */
	ConditionImagesBO getConditionImagesById(Long idValue);


	/**
	 * 分页查询条件
	 *
	 * @param pageVo  分页通用入参
	 * @param conditionImagesQO 病情病历-图片 搜索条件
	 * @return PageInfo<ConditionImagesBO>
	 */
	PageInfo<ConditionImagesBO> getConditionImagesList(PageVO pageVo, ConditionImagesQO conditionImagesQO);



}
