/*
 * Request body for a password change, naming the user whose password changes, the user making the
 * change, and the new and old passwords. Both passwords carry @NotBlank, which rejects null, empty
 * or whitespace-only text once bean validation runs. The two user IDs have no constraint, so null
 * passes.
 */
package com.tormeria.patient.pojo.vo.account;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

@ApiModel("修改密码")
public class UpdateUserPassWordVO {

    @ApiModelProperty(value = "被修改用户id")
    private String updateUserId;


    /**
     * 用户id
     */
    @ApiModelProperty(value = "修改人的id")
    private String optionUserId;


    /**
     * 用户密码
     */
    @ApiModelProperty(value = "新密码", required= true)
    @NotBlank(message = "新密码不能为空")
    private String password;

    @NotBlank(message = "原密码不能为空")
    private String oldPassWord;




    public String getUpdateUserId() {
        return updateUserId;
    }

    public String getOptionUserId() {
        return optionUserId;
    }

    public String getPassword() {
        return password;
    }

    public String getOldPassWord() {
        return oldPassWord;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setOptionUserId(String optionUserId) {
        this.optionUserId = optionUserId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOldPassWord(String oldPassWord) {
        this.oldPassWord = oldPassWord;
    }
}
