/*
 * Describes one SMS carrier failure code as a row with carrier, code and message columns for
 * easypoi Excel import or export.
 */
package com.tormeria.patient.pojo.dto.sms;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @ClassName SmsPushFailCodeDto
 * @Description 短信三家失败码内容实体类
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SmsPushFailCodeDto {

    @Excel(name = "运营商")
    private String smsOther;

    @Excel(name = "错误码")
    private String failCode;

    @Excel(name = "错误信息")
    private String failDesc;
}
