/*
 * Pairs the list rows, each a string-keyed map of values, with their count totals in one response.
 */
package com.tormeria.patient.pojo.dto.chronic;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;
import java.util.Map;

/**
 * 慢病统计列表vo
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ChronicMergeVo {

    private List<Map<String,Object>> dataList;

    private ChronicMergeTotalVo chronicMergeTotalVo;

}
