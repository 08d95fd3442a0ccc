package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.model.GroupDrugLinkInfo;
import com.tormeria.patient.pojo.vo.QueryGroupDrugLinkReqVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * selectListNew takes all group ids as one String bound as groupIds, not as a list.
 * selectByGroupIdAndDrugCode returns null when nothing matches and throws when several rows match.
 */
@Mapper
public interface GroupDrugLinkDao {

    /**
     * note: 分享者对接
     * 新增分享组商品数据
     * @param groupDrugLinkInfo
     * @return 1:影响1条数据
     */
    Integer insert(GroupDrugLinkInfo groupDrugLinkInfo);

    /**
     * note: 分享者对接
     * 更新分享组商品数据
     * @param groupDrugLinkInfo
     * @return 1:影响1条数据
     */
    Integer update(GroupDrugLinkInfo groupDrugLinkInfo);

    /**
     * note: 分享者对接
     * 通过组id和商品编码查询详情
     * @return
     */
    GroupDrugLinkInfo selectByGroupIdAndDrugCode(@Param("groupId") String groupId,
                                                 @Param("productCode") String productCode);

    /**
     * note: 分享者对接
     * 查询组合商品列表
     * @param requestVo
     * @return
     */
    List<GroupDrugLinkInfo> selectList(QueryGroupDrugLinkReqVo requestVo);


    /**
     * note: 分享者对接
     * 查询组合商品列表
     * @return
     */
    List<GroupDrugLinkInfo> selectListNew(@Param("groupIds") String ids);

}
