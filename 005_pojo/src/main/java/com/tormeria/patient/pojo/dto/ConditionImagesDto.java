/*
 * Carries one image entry of a patient's condition data, kept as an image URL string. It converts
 * ConditionImagesBO objects into this type singly, as lists or as PageHelper pages, with each
 * converter calling the one below it. BeanUtils.copyProperties matches properties by name. Only
 * the URL is held here; no image content is stored or fetched.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.ConditionImagesBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel(value = "病情资料-图片")
public class ConditionImagesDto {
    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;

    @ApiModelProperty(value = "患者id")
    private String patientId;

    @ApiModelProperty(value = "录入人员")
    private String createPerson;

    /**
     * The URL is stored as given and is not checked to be well formed or reachable.
     */
    @ApiModelProperty(value = "图片链接地址")
    private String imageUrl;

    /**
     * Null in gives null out; otherwise name-matched properties are copied, so a BO property named
     * differently from imageUrl would leave it null.
     */
    public static ConditionImagesDto toDtoFromBo(ConditionImagesBO bo) {
        if (null == bo) {
            return null;
        }
        ConditionImagesDto detailsDto = new ConditionImagesDto();
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    public static List<ConditionImagesDto> toDtoListFromList(List<ConditionImagesBO> bos) {
        if (null == bos) {
            return null;
        }
        // A null BO in the input list becomes a null entry at the same index, so the result always
        // has the input's size.
        List<ConditionImagesDto> socialDetailsDtos = new ArrayList<>();
        for (ConditionImagesBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<ConditionImagesDto> toDtoPageFromBoPage(PageInfo<ConditionImagesBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<ConditionImagesBO> bOList = orderBOPageInfo.getList();
        List<ConditionImagesDto> dtoList = toDtoListFromList(bOList);
        // The page numbers are set from the source after construction. A BO page 2 of 4 with
        // pageSize 20 and total 65 stays page 2 of 4, with size 20 and total 65.
        PageInfo<ConditionImagesDto> PageInfo = new PageInfo(dtoList);
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }

    /**
     * 获取id
     *
     * @return id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 获取创建时间
     *
     * @return 创建时间
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * 获取更新时间
     *
     * @return 更新时间
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * 获取状态1正常-1禁用
     *
     * @return 状态1正常-1禁用
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * 获取患者id
     *
     * @return 患者id
     */
    public String getPatientId() {
        return patientId;
    }

    /**
     * 获取录入人员
     *
     * @return 录入人员
     */
    public String getCreatePerson() {
        return createPerson;
    }

    /**
     * 获取图片链接地址
     *
     * @return 图片链接地址
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * 设置id
     *
     * @param id id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 设置创建时间
     *
     * @param createTime 创建时间
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * 设置更新时间
     *
     * @param updateTime 更新时间
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 设置状态1正常-1禁用
     *
     * @param status 状态1正常-1禁用
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * 设置患者id
     *
     * @param patientId 患者id
     */
    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    /**
     * 设置录入人员
     *
     * @param createPerson 录入人员
     */
    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    /**
     * 设置图片链接地址
     *
     * @param imageUrl 图片链接地址
     */
    public void setImageUrl(String imageUrl) {
        // copyProperties fills imageUrl through this setter, so its name must stay paired with the
        // field and the BO getter.
        this.imageUrl = imageUrl;
    }
}
