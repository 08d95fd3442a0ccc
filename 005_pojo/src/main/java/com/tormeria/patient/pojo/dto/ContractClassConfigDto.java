/*
 * Maps a contract-class business object to a flat DTO with its id, timestamps, status and class
 * name, either singly, as a list or as a PageHelper page. The converters call one another, make
 * shallow copies and return null for null input.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.ContractClassConfigBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * <p>
 *     合约类型
 * </p>
 * <br>
 */
@ApiModel(value = "合约类型")
public class ContractClassConfigDto {

    /**
     * Filled only from a BO property named id whose type can be assigned to Long; copyProperties
     * matches by name, so an id kept under a different BO property name leaves this null.
     */
    @ApiModelProperty(value = "id")
    private Long id;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    /**
     * 1 for normal and -1 for disabled are the documented values; this class does not check them.
     */
    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;

    @ApiModelProperty(value = "合约分类名称")
    private String contractClassName;

    /**
     * A name-matched shallow copy with no property set by hand, so any nested BO list and any BO
     * property named differently from these fields never reach the DTO.
     */
    public static ContractClassConfigDto toDtoFromBo(ContractClassConfigBO bo) {
        if(null == bo){
            return null;
        }
        ContractClassConfigDto detailsDto = new ContractClassConfigDto();
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }


    /**
     * A null list gives null; each element is converted in order, and null elements stay null
     * entries.
     */
    public static List<ContractClassConfigDto> toDtoListFromList(List<ContractClassConfigBO> bos) {
        if(null == bos){
            return null;
        }
        List<ContractClassConfigDto> socialDetailsDtos = new ArrayList<>();
        for (ContractClassConfigBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }


    /**
     * The source page's counts are restored after the converted list is wrapped; for example,
     * pageNum 1, pageSize 15, total 15 and pages 1 carry over unchanged.
     */
    public static PageInfo<ContractClassConfigDto>  toDtoPageFromBoPage(PageInfo<ContractClassConfigBO> orderBOPageInfo) {
        if(orderBOPageInfo == null){
            return  null;
        }
        List<ContractClassConfigBO> bOList = orderBOPageInfo.getList();
        List<ContractClassConfigDto> dtoList = toDtoListFromList(bOList);
        PageInfo<ContractClassConfigDto> dtoPageInfo = new PageInfo<>(dtoList);
        dtoPageInfo.setPageNum(orderBOPageInfo.getPageNum());
        dtoPageInfo.setPages(orderBOPageInfo.getPages());
        dtoPageInfo.setPageSize(orderBOPageInfo.getPageSize());
        dtoPageInfo.setTotal(orderBOPageInfo.getTotal());
        return dtoPageInfo;
    }

    public Long getId() {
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

    public String getContractClassName() {
        return contractClassName;
    }

    public void setId(Long id) {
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

    public void setContractClassName(String contractClassName) {
        this.contractClassName = contractClassName;
    }
}
