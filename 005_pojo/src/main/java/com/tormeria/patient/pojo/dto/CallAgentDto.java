/*
 * Carries one call-centre agent record out to API callers and maps business objects into it.
 * toDtoPageFromBoPage unwraps a PageHelper page and passes its list to toDtoListFromList, which
 * converts each element through toDtoFromBo. The results are then wrapped in a new page carrying
 * the source's paging figures. toDtoFromBo fills properties only by name-matching copy, so the DTO
 * gets only what the BO exposes under the same name with a compatible type.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.CallAgentBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 通话坐席表
 */
@ApiModel(value="通话坐席表")
public class CallAgentDto {

        /**
         * The id is a String, so copyProperties fills it only when the BO's id getter returns a
         * type assignable to String; otherwise it stays null.
         */
        @ApiModelProperty(value="")
        private String id;

        @ApiModelProperty(value="")
        private Date createTime;

        @ApiModelProperty(value="录入人员")
        private String createPerson;

        @ApiModelProperty(value="")
        private Date updateTime;

        @ApiModelProperty(value="坐席名称")
        private String name;

        @ApiModelProperty(value="坐席邮箱")
        private String mail;

        @ApiModelProperty(value="坐席电话号码")
        private String phone;

        @ApiModelProperty(value="坐席昵称")
        private String nick;

        @ApiModelProperty(value="坐席工号")
        private String staffNumber;


        /**
         * Has no JsonFormat, so Jackson renders it in whatever Date form the mapper is set to use.
         */
        @ApiModelProperty(value="通话中心坐席最后修改时间")
        private Date lastModifyTimestamp;

        @ApiModelProperty(value="数据是否有效1：有效-1：无效2：异常")
        private Integer status;

        /**
         * An Integer, so an unset count reads as null, not 0. Unboxing it into an int for
         * arithmetic throws, so callers must check for null first.
         */
        @ApiModelProperty(value="坐席使用中数量")
        private Integer quantityUsed;
        /**
        * 由BO映射为Dto
        *
        * @return  Dto对象
        */
        public static CallAgentDto toDtoFromBo(CallAgentBO bo) {
                // Null in gives null out, and the list converter keeps such nulls as entries.
                if (null == bo) {
                        return null;
                }
                CallAgentDto detailsDto = new CallAgentDto();
                // Shallow copy by property name and assignable type. Date fields share the BO's
                // instances, so mutating one through the DTO also changes the BO.
                BeanUtils.copyProperties(bo, detailsDto);
                return detailsDto;
        }

        /**
        * 批量由BO映射为Dto
        *
        * @return  Dto对象集合
        */

        public static List<CallAgentDto> toDtoListFromList(List<CallAgentBO> bos) {
                // A null list returns null and an empty list returns an empty ArrayList. The input
                // order is kept one-to-one in the output.
                if (null == bos) {
                return null;
                }
                List<CallAgentDto> socialDetailsDtos = new ArrayList<>();
                for (CallAgentBO socialPostBO : bos) {
                socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
                return socialDetailsDtos;
        }

        public static PageInfo<CallAgentDto> toDtoPageFromBoPage(PageInfo<CallAgentBO> orderBOPageInfo){
                if (orderBOPageInfo == null) {
                return null;
        }
                List<CallAgentBO> bOList = orderBOPageInfo.getList();
        List<CallAgentDto> dtoList =  toDtoListFromList(bOList);
                // The constructor derives its figures from the DTO list alone, so the next four
                // lines copy page number, page count, page size and total from the source. A
                // source reporting page 2 of 3 with size 10 and total 25 comes back with those
                // same four figures while holding only its own 10 DTOs.
                PageInfo<CallAgentDto> PageInfo1 = new PageInfo<>(dtoList);
                PageInfo1.setPageNum(orderBOPageInfo.getPageNum());
                PageInfo1.setPages(orderBOPageInfo.getPages());
                PageInfo1.setPageSize(orderBOPageInfo.getPageSize());
                PageInfo1.setTotal(orderBOPageInfo.getTotal());
                return PageInfo1;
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

        public String getName() {
                return name;
        }

        public String getMail() {
                return mail;
        }

        public String getPhone() {
                return phone;
        }

        public String getNick() {
                return nick;
        }

        public String getStaffNumber() {
                return staffNumber;
        }

        /**
         * Returns the stored Date itself, so a caller that mutates it alters this DTO.
         */
        public Date getLastModifyTimestamp() {
                return lastModifyTimestamp;
        }

        public Integer getStatus() {
                return status;
        }

        public Integer getQuantityUsed() {
                return quantityUsed;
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

        public void setName(String name) {
                this.name = name;
        }

        public void setMail(String mail) {
                this.mail = mail;
        }

        public void setPhone(String phone) {
                this.phone = phone;
        }

        public void setNick(String nick) {
                this.nick = nick;
        }

        public void setStaffNumber(String staffNumber) {
                this.staffNumber = staffNumber;
        }

        public void setLastModifyTimestamp(Date lastModifyTimestamp) {
                this.lastModifyTimestamp = lastModifyTimestamp;
        }

        public void setStatus(Integer status) {
                this.status = status;
        }

        public void setQuantityUsed(Integer quantityUsed) {
                this.quantityUsed = quantityUsed;
        }
}
