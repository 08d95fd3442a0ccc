package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.model.GroupManageInfo;
import com.tormeria.patient.pojo.vo.QueryGroupManageInfoReqVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * selectById binds one unannotated String under any placeholder name. It returns null when no
 * group exists, and it throws if several rows match.
 */
@Mapper
public interface GroupManageDao {


    /**
     * note: 分享者对接
     * 新增组合信息
     * @param groupManageInfo
     * @return 1:影响1条数据
     */
    Integer insert(GroupManageInfo groupManageInfo);

    /**
     * note: 分享者对接
     * 更新组合信息
     * @param groupManageInfo
     * @return 1:影响1条数据
     */
    Integer update(GroupManageInfo groupManageInfo);

    /**
     * note: 分享者对接
     * 通过id查询详情
     * @return
     */
    GroupManageInfo selectById(String id);

    /**
     * note: 分享者对接
     * 查询组合商品列表
     * @param requestVo
     * @return
     */
    List<GroupManageInfo> selectList(QueryGroupManageInfoReqVo requestVo);


}
