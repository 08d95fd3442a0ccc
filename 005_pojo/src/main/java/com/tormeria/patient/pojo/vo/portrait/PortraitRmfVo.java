/*
 * Pairs a list of RMF rows with three averages in one Lombok bean.
 */
package com.tormeria.patient.pojo.vo.portrait;

import com.tormeria.patient.pojo.dto.portrait.PortraitRmfDto;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class PortraitRmfVo {

    private List<PortraitRmfDto> portraitRmfDtos;

    /**
     * Averages are strings set by the caller, not derived from the list here.
     */
    private String recencyAvg;

    private String frequencyAvg;

    private String monetaryAvg;
}
