/*
 * Holds the count totals returned with the statistics list; each Long stays null until set.
 */
package com.tormeria.patient.pojo.dto.chronic;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 统计数量返回vo
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ChronicMergeTotalVo {

    private Long dataSize;

    private Long recordTotalSize;

    private Long medicalTotalSize;

    private Long checkTotalSize;

}
