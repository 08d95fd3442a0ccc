/*
 * Describes a patient follow-up rule for a brand (pharmaceuticalId) and is filled from a
 * PatientFollowConfigBO. The rule is held as coded Integer fields for follow-up type, trigger
 * mode, trigger scenario, trigger day, assignment priority and duration. toDtoPageFromBoPage
 * delegates to toDtoListFromList, which calls toDtoFromBo once per element, and the source page's
 * four paging figures are copied across afterwards. Each converter turns null into null.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.PatientFollowConfigBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * None of the coded Integer fields is validated in this class. A value outside the listed codes,
 * or null, passes through the converters and setters unchanged.
 */
@ApiModel("患者回访配置")
public class PatientFollowConfigDto {


    /**
     * With an empty description, the generated API docs show id, createTime and updateTime without
     * explanatory text.
     */
    @ApiModelProperty(value = "")
    private String id;

    @ApiModelProperty(value = "")
    private Date createTime;


    /**
     * 录入人员
     */
    @ApiModelProperty(value = "录入人员")
    private String createPerson;

    @ApiModelProperty(value = "")
    private Date updateTime;


    /**
     * 回访类型[1.患者购药后|2.患者用药到期|3.患者用药脱落回访]
     */
    @ApiModelProperty(value = "回访类型[1.患者购药后|2.患者用药到期|3.患者用药脱落回访]")
    private Integer followType;

    /**
     * 触发方式[1.处方调配触发|2.上月用药到期且当月为复购]
     */
    @ApiModelProperty(value = "触发方式[1.处方调配触发|2.上月用药到期且当月为复购]")
    private Integer triggerMode;


    /**
     * 触发场景[1.购药后|2.用药到期前|3.每月]
     */
    @ApiModelProperty(value = "触发场景[1.购药后|2.用药到期前|3.每月]")
    private Integer triggerScenario;

    /**
     * 触发日期
     */
    @ApiModelProperty(value = "触发日期")
    private Integer triggerTime;


    /**
     * 分配优先级[1.处方录入人员]
     */
    @ApiModelProperty(value = "分配优先级[1.处方录入人员]")
    private Integer assignPriority;

    /**
     * 持续周期
     */
    @ApiModelProperty(value = "持续周期")
    private Integer duration;

    /**
     * 数据状态-1：无效1：已开启2：已关闭
     */
    @ApiModelProperty(value = "数据状态-1：无效1：已开启2：已关闭")
    private Integer status;

    /**
     * 品牌id
     */
    @ApiModelProperty(value = "品牌id")
    private String pharmaceuticalId;

    /**
     * bo转dto
     * @param bo
     * @return
     */
    public static PatientFollowConfigDto toDtoFromBo(PatientFollowConfigBO bo) {
        if (null == bo) {
            return null;
        }
        PatientFollowConfigDto detailsDto = new PatientFollowConfigDto();
        // Fills only properties whose name and type match the BO; for example, if the BO had no
        // createPerson, that field here would stay null.
        BeanUtils.copyProperties(bo, detailsDto);

        return detailsDto;
    }


    /**
     * bo集合转化dto集合
     * @param bos
     * @return
     */
    public static List<PatientFollowConfigDto> toDtoListFromList(List<PatientFollowConfigBO> bos) {
        if (null == bos) {
            return null;
        }
        List<PatientFollowConfigDto> socialDetailsDtos = new ArrayList<>();
        // Elements are converted in order, and a null BO becomes a null entry, so positions line
        // up with the input list.
        for (PatientFollowConfigBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }


    /**
     * 对pageinfo的比那产生转化
     *
     * @param orderBOPageInfo
     * @return
     */
    public static PageInfo<PatientFollowConfigDto> toDtoPageFromBoPage(PageInfo<PatientFollowConfigBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<PatientFollowConfigBO> bOList = orderBOPageInfo.getList();
        List<PatientFollowConfigDto> dtoList = toDtoListFromList(bOList);
        // Built from the converted list, then corrected with the source page's pageNum, pages,
        // pageSize and total. A page 3 of 4 with size 20 and total 65 is therefore reported as
        // such, not as a single page sized to dtoList.
        PageInfo<PatientFollowConfigDto> PageInfo = new PageInfo<PatientFollowConfigDto>(dtoList);
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }

    public String getId() {
        return id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Integer getFollowType() {
        return followType;
    }

    public Integer getTriggerMode() {
        return triggerMode;
    }

    public Integer getTriggerScenario() {
        return triggerScenario;
    }

    /**
     * triggerTime holds a plain Integer rather than a Date, so no date handling or formatting
     * applies to it.
     */
    public Integer getTriggerTime() {
        return triggerTime;
    }

    public Integer getAssignPriority() {
        return assignPriority;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getStatus() {
        return status;
    }

    public String getPharmaceuticalId() {
        return pharmaceuticalId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setFollowType(Integer followType) {
        this.followType = followType;
    }

    public void setTriggerMode(Integer triggerMode) {
        this.triggerMode = triggerMode;
    }

    public void setTriggerScenario(Integer triggerScenario) {
        this.triggerScenario = triggerScenario;
    }

    public void setTriggerTime(Integer triggerTime) {
        this.triggerTime = triggerTime;
    }

    public void setAssignPriority(Integer assignPriority) {
        this.assignPriority = assignPriority;
    }

    /**
     * duration is stored as given; this class does not fix the unit of the period.
     */
    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    /**
     * Accepts any Integer, including null; nothing here restricts it to -1, 1 or 2.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setPharmaceuticalId(String pharmaceuticalId) {
        this.pharmaceuticalId = pharmaceuticalId;
    }
}
