/*
 * Builds a two-level medical insurance zone list for one province. All zones are loaded once by
 * the first two characters of the province code; type 2 zones become the returned entries and type
 * 3 zones are attached to them by parentCode. A separate method passes a search name straight to
 * the DAO's name lookup.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiMedicalInsuranceZoneDao;
import com.tormeria.patient.pojo.vo.MedicalInsuranceZoneChildrenResVO;
import com.tormeria.patient.pojo.vo.MedicalInsuranceZoneReqVO;
import com.tormeria.patient.pojo.vo.MedicalInsuranceZoneResVO;
import com.tormeria.patient.pojo.vo.MedicalInsuranceZoneSearchReqVO;
import com.tormeria.patient.service.MedicalInsuranceZoneService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MedicalInsuranceZoneServiceImpl implements MedicalInsuranceZoneService {

    private static final Logger log = LoggerFactory.getLogger(MedicalInsuranceZoneServiceImpl.class);

    @Autowired
    BiMedicalInsuranceZoneDao medicalInsuranceZoneDao;
    
    @Override
    public List<MedicalInsuranceZoneResVO> getMedicalInsuranceZoneList(MedicalInsuranceZoneReqVO req) {
        //先查询省份下所有的数据
        if (StringUtils.isEmpty(req.getProviceCode())) {
            // A blank province code returns null rather than an empty list.
            return null;
        }

        // Only the first two characters select the province, so "510100" queries with "51"; a code
        // shorter than two characters throws.
        String proviceCodeStr = req.getProviceCode().substring(0, 2);
        List<MedicalInsuranceZoneResVO> list = medicalInsuranceZoneDao.getAllMedicalInsuranceZoneListByProvice(proviceCodeStr);

        Map<Integer, List<MedicalInsuranceZoneResVO>> listMap= list.stream().collect(Collectors.groupingBy(MedicalInsuranceZoneResVO::getType));

        // Type 2 rows form the top level and type 3 rows are their children. A missing type is
        // treated as an empty list.
        List<MedicalInsuranceZoneResVO> oneLevelList = listMap.getOrDefault(2, new ArrayList<>());
        List<MedicalInsuranceZoneResVO> twoLevelList = listMap.getOrDefault(3, new ArrayList<>());

        // Children are grouped by parentCode and joined to the top-level zone whose code matches;
        // children with no matching parent are left out.
        Map<String, List<MedicalInsuranceZoneResVO>> twoLevelMap = twoLevelList.stream().collect(Collectors.groupingBy(MedicalInsuranceZoneResVO::getParentCode));

        //将二级列表放到一级列表里面
        for (MedicalInsuranceZoneResVO res:oneLevelList) {
            String code = res.getCode();
            List<MedicalInsuranceZoneResVO> levelList = twoLevelMap.get(code);
            // Every top-level zone gets a children list, empty when nothing matches, and each
            // child is copied into the child response type.
            List<MedicalInsuranceZoneChildrenResVO> childList = new ArrayList<>();
            if (levelList != null) {
                for (MedicalInsuranceZoneResVO vo: levelList) {
                    MedicalInsuranceZoneChildrenResVO tvo = new MedicalInsuranceZoneChildrenResVO();
                    BeanUtils.copyProperties(vo,tvo);
                    childList.add(tvo);
                }
            }
            res.setChildren(childList);
        }

        // The top-level entries are filled in place and returned; zones of any other type are not
        // included.
        return oneLevelList;
    }

    @Override
    public List<MedicalInsuranceZoneResVO> getMedicalInsuranceZoneListByName(MedicalInsuranceZoneSearchReqVO req) {
        return medicalInsuranceZoneDao.getMedicalInsuranceZoneListByName(req.getSearchName());
    }
}
