package com.tormeria.patient.service.label;

import com.tormeria.patient.pojo.qo.label.LabelRequestQo;
import com.tormeria.patient.pojo.qo.label.QueryLabelListQo;
import com.tormeria.patient.pojo.qo.label.QueryLabelQo;
import com.tormeria.patient.pojo.vo.label.CategoryTreeVo;
import com.tormeria.patient.pojo.vo.label.CatetoryListVo;
import com.tormeria.patient.pojo.vo.label.LabelDetailListVo;
import com.tormeria.patient.pojo.vo.label.LabelDetailVo;
import com.tormeria.patient.pojo.vo.label.LabelListVo;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * Labels and their categories are both saved through addOrUpdateLabelInfo and told apart by type.
 * Members are attached to labels by id. In the implementation, batch add and remove calls accept
 * at most 10000 member ids each. Transferring members empties the old label, and deleting
 * categories also drops their label links.
 */
public interface ILabelService {

    /**
     * 新增/编辑修改标签信息
     * @param requestQo
     * @return
     */
    String addOrUpdateLabelInfo(LabelRequestQo requestQo);


    /**
     * 标签详情
     * @param labelId 标签id
     * @return
     */
    LabelDetailVo getLabelDetails(String labelId);


    /**
     * 标签列表信息
     * @param labelId
     * @return
     */
    PageInfo<LabelListVo> queryListInfo(QueryLabelQo labelId);

    /**
     * 分类列表信息
     * @param queryLabelQo
     * @return
     */
    PageInfo<CatetoryListVo> queryCategoryListInfo(QueryLabelQo queryLabelQo);

    /**
     * 标签详情列表信息
     * @param queryLabelQo
     * @return
     */
    PageInfo<LabelDetailListVo> queryLabelDetailListInfo(QueryLabelListQo queryLabelQo);

    /**
     * 标签批量移除会员
     * @param queryLabelQo
     */
    void delMemberInfo(QueryLabelListQo queryLabelQo);

    /**
     * 标签批量新增会员
     * @param queryLabelQo
     */
    void addMemberInfo(QueryLabelListQo queryLabelQo);


    /**
     * 标签批量转移会员
     * @param queryLabelQo
     */
    void changeMemberInfo(QueryLabelListQo queryLabelQo);


    /**
     * 分类编辑条件
     * @param userId
     * @return
     */
    List<CategoryTreeVo> queryCategoryConditionList(String userId);


    /**
     * 批量删除分类
     * @param categoryId
     * @return
     */
    String delCategory(String categoryId);

    /**
     * 标签转移分类
     * @param queryLabelQo
     */
    void changeCategory(QueryLabelListQo queryLabelQo);
}
