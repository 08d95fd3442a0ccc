/*
 * Carries a link between one contract and one drug, both held as text ids, copied from
 * ContractDrugRegBO by bean property matching. toDtoPageFromBoPage feeds the page's list to
 * toDtoListFromList, which calls toDtoFromBo per element in order, and wraps the result in a new
 * page carrying the source page number, page count, size and total.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.ContractDrugRegBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel("合约跟药品关联")
public class ContractDrugRegDto{

/**
  * id
  */
  @ApiModelProperty(value="id")
  private Long id ;

/**
  * 创建时间
  */
  @ApiModelProperty(value="创建时间")
  private Date createTime ;

/**
  * 更新时间
  */
  @ApiModelProperty(value="更新时间")
  private Date updateTime ;

/**
  * 状态1正常-1禁用
  */
  @ApiModelProperty(value="状态1正常-1禁用")
  private Integer status ;

/**
  * 药品id
  */
  @ApiModelProperty(value="药品id")
  private String drugId ;

/**
  * 合约id
  */
  @ApiModelProperty(value="合约id")
  private String contractId ;
 
	/**
	 * 默认构造器
	 */
	public ContractDrugRegDto() {
		super(); 
	}
	/**
	 * Null input returns null; properties the business object lacks, or whose types don't match,
	 * stay null here.
	 */
	public static ContractDrugRegDto toDtoFromBo(ContractDrugRegBO bo) {
        if (null == bo) {
            return null;
        }
        ContractDrugRegDto detailsDto = new ContractDrugRegDto();
        // Shallow copy, so Date values share their objects with the source.
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    /**
     * Null gives null and empty gives empty; a null element becomes a null entry.
     */
    public static List<ContractDrugRegDto> toDtoListFromList(List<ContractDrugRegBO> bos) {
        if (null == bos) {
            return null;
        }
        List<ContractDrugRegDto> socialDetailsDtos = new ArrayList<>();
        for (ContractDrugRegBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }
    
    public static PageInfo<ContractDrugRegDto> toDtoPageFromBoPage(PageInfo<ContractDrugRegBO> orderBOPageInfo) {

        if (orderBOPageInfo == null) {
            return null;
        }
        List<ContractDrugRegBO> bOList = orderBOPageInfo.getList();
        List<ContractDrugRegDto> dtoList = ContractDrugRegDto.toDtoListFromList(bOList);
        // The local variable named PageInfo obscures the class name, so the calls below set this
        // instance's figures.
        PageInfo<ContractDrugRegDto> PageInfo = new PageInfo<>(dtoList);
        // Other paging properties keep what the constructor derived from the converted list.
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }



    public Long getId(){
        return this.id;
    }
    public Date getCreateTime(){
        return this.createTime;
    }
    public Date getUpdateTime(){
        return this.updateTime;
    }
    public Integer getStatus(){
        return this.status;
    }
    /**
     * drugId and contractId are strings here, so copyProperties fills them only if the source
     * exposes them under these names with an assignable type.
     */
    public String getDrugId(){
        return this.drugId;
    }
    public String getContractId(){
        return this.contractId;
    }

    public void setId(Long id){
        this.id=id;
    }
    public void setCreateTime(Date createTime){
        this.createTime=createTime;
    }
    public void setUpdateTime(Date updateTime){
        this.updateTime=updateTime;
    }
    public void setStatus(Integer status){
        this.status=status;
    }
    public void setDrugId(String drugId){
        this.drugId=drugId;
    }
    public void setContractId(String contractId){
        this.contractId=contractId;
    }

}
