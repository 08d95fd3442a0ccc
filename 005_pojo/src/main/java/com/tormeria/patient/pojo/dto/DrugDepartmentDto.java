/*
 * Converts prescription-configuration department records from business objects into API DTOs, one
 * at a time, as lists and as PageHelper pages. toDtoPageFromBoPage goes through toDtoListFromList,
 * which goes through toDtoFromBo for each row, and all three return null for null input. Fields
 * are filled by Spring BeanUtils matching property names and types, so BO and DTO names must stay
 * aligned.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.DrugDepartmentBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel("处方配置-科室")
public class DrugDepartmentDto {

    /**
     * id
     */
    @ApiModelProperty(value = "id")
    private Integer id;
    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime;
    /**
     * 更新时间
     */
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;
    /**
     * 状态1正常-1禁用
     */
    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;
    /**
     * 录入人员
     */
    @ApiModelProperty(value = "录入人员")
    private String createPerson;
    /**
     * 科室名称
     */
    @ApiModelProperty(value = "科室名称")
    private String departmentName;

    /**
     * Copies every BO property with a matching name and assignable type. Date values are shared
     * with the BO, not cloned.
     */
    public static DrugDepartmentDto toDtoFromBo(DrugDepartmentBO bo) {
        if (null == bo) {
            return null;
        }
        DrugDepartmentDto detailsDto = new DrugDepartmentDto();
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    /**
     * Maps element by element, so the output has the same size and order as the input. A null BO
     * yields a null entry, and an empty list yields a new empty list.
     */
    public static List<DrugDepartmentDto> toDtoListFromList(List<DrugDepartmentBO> bos) {
        if (null == bos) {
            return null;
        }
        List<DrugDepartmentDto> socialDetailsDtos = new ArrayList<>();
        for (DrugDepartmentBO socialPostBO : bos) {
            socialDetailsDtos.add(DrugDepartmentDto.toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<DrugDepartmentDto> toDtoPageFromBoPage(PageInfo<DrugDepartmentBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<DrugDepartmentBO> bOList = orderBOPageInfo.getList();
        List<DrugDepartmentDto> dtoList = toDtoListFromList(bOList);
        // The constructor derives paging from dtoList alone, treating it as a single page whose
        // total is its own size.
        PageInfo<DrugDepartmentDto> PageInfo = new PageInfo<>(dtoList);
        // Only these four counters are taken from the BO page. Other PageInfo fields, such as the
        // navigation page numbers and row ranges, keep the values the constructor computed from
        // the converted list.
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }

    public Integer getId() {
        return id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
}
