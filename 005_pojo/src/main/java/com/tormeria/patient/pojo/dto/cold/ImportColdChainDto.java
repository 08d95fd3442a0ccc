/*
 * Reports the result of an Excel import as success and failure counts plus a single failed id.
 */
package com.tormeria.patient.pojo.dto.cold;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel("导入excel")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ImportColdChainDto {
    @ApiModelProperty("成功条数")
    private Integer successCount;

    @ApiModelProperty("失败条数")
    private Integer failCount;

    /**
     * Jackson writes this id as a JSON string, so large values keep every digit in JavaScript
     * clients.
     */
    @ApiModelProperty("失败id")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    private Long failId;

}
