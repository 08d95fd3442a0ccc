package com.tormeria.patient.dao.label;

import com.tormeria.patient.pojo.model.label.LabelInfo;
import com.tormeria.patient.pojo.qo.label.QueryLabelListQo;
import com.tormeria.patient.pojo.qo.label.QueryLabelQo;
import com.tormeria.patient.pojo.vo.label.CategoryTreeVo;
import com.tormeria.patient.pojo.vo.label.CatetoryListVo;
import com.tormeria.patient.pojo.vo.label.LabelDetailListVo;
import com.tormeria.patient.pojo.vo.label.LabelDetailVo;
import com.tormeria.patient.pojo.vo.label.LabelListVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Desctiption: :标签内容DAO
 */
@Mapper
public interface BiLabelDao {

    void insert(LabelInfo labelInfo);

    /**
     * 更新标签信息
     *
     * @param info
     */
    void update(LabelInfo info);

    /**
     * 更新人群标签的上级id
     *
     * @param labelInfo
     */
    void updateParentId(LabelInfo labelInfo);

    /**
     * 查询标签详情
     *
     * @param labelId
     *            ,
     * @return
     */
    LabelDetailVo getLabelDetails(String labelId);

    /**
     * 查询标签
     *
     * @param requestVo
     *            ,
     * @return
     */
    List<LabelListVo> queryListInfo(QueryLabelQo requestVo);

    /***
     * 查询标签类别列表信息
     * @param requestVo
     * @return
     */
    List<CatetoryListVo> queryCatetoryListInfo(QueryLabelQo requestVo);

    /**
     * 查询标签重点人群
     *
     * @param requestVo
     *            ,
     * @return
     */
    List<LabelDetailListVo> queryLabelDetailListInfo(QueryLabelListQo requestVo);

    /**
     * 根据标签删除重点人群
     *
     * @param requestVo
     */
    void delMemberInfo(QueryLabelListQo requestVo);

    /**
     * 获取查询条件列表
     *
     * @param id
     *            ,
     * @return
     */
    List<CategoryTreeVo> queryCategoryConditionList(@Param("id") String id);

    /**
     * 校验标签名称
     *
     * @param name
     *            ,
     * @param id
     *            ,
     * @param parentId
     *            ,
     * @param type
     *            ,
     * @return
     */
    String checkLabelName(@Param("name") String name, @Param("id") String id, @Param("parentId") String parentId,
                          @Param("type") Integer type);

    /**
     * 检查人群是否存在这个标签之下
     *
     * @param labelId
     *            ,
     * @param memberIds
     *            ,
     * @return
     */
    List<String> checkMemberIdsByLabel(@Param("labelId") String labelId, @Param("memberIds") List<String> memberIds);

    /**
     * 查询重点人群所有的标签
     *
     * @param patientId
     *            ,
     * @return
     */
    List<String> queryLabelIdsByPatient(@Param("patientId") String patientId);

    /**
     * 查询重点人群所有的标签名称
     *
     * @param patientId
     *            ,
     * @return
     */
    List<String> queryPatientLabels(@Param("patientId") String patientId);

    /**
     * 根据标签批量添加人群
     *
     * @param labelId
     *            ,
     * @param memberIds
     *            ,
     */
    void batchInsertMemberByLabel(@Param("labelId") String labelId, @Param("memberIds") List<String> memberIds);

    /**
     * 根据重点人群批量添加标签
     *
     * @param patientId
     *            ,
     * @param labelIds
     *            ,
     */
    void batchInsertMemberByLabelV1(@Param("patientId") String patientId, @Param("labelIds") List<String> labelIds);

    /**
     * 删除某一类别下面的所有标签
     *
     * @param ids
     */
    void delCategory(@Param("list") List<String> ids);

    /**
     * 删除标签全部绑定人
     *
     * @param ids
     */
    void delLabelReg(@Param("list") List<String> ids);

    /**
     * 删除标签全部绑定人
     *
     * @param labelId
     */
    void delRegByLabel(String labelId);


}
