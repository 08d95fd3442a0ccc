/*
 * Manages order image records and builds a zip export of several patients' consumption images. The
 * CRUD methods delegate to BiDrugOrderImagesDao, and a save chooses insert or update by whether
 * the numeric id is null or 0. The export loads images grouped by patient and downloads each
 * patient's non-blank image URLs in parallel on the shared ThreadPoolTaskExecutor into a
 * per-patient folder. It waits on a CountDownLatch before moving to the next patient, then zips
 * the whole image folder into the HTTP response. Each download target is first checked by
 * isWithinDir against the export's image root.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiDrugOrderImagesDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.DrugOrderImagesBO;
import com.tormeria.patient.pojo.bo.PatientInfoOrderImagesBO;
import com.tormeria.patient.pojo.qo.DrugOrderImagesQO;
import com.tormeria.patient.pojo.vo.DrugOrderImagesVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IDrugOrderImagesBusiness;
import com.tormeria.patient.utils.FileUtils;
import com.tormeria.patient.utils.RandomUtils;
import com.tormeria.patient.utils.ZipUtils;
import com.tormeria.patient.utils.http.UrlConnectionFileUtil;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * <p>
 * 订单信息图片表  业务逻辑层接口实现
 * </p>
 */
@Service
public class DrugOrderImagesBusiness implements IDrugOrderImagesBusiness {

    private static final Logger log = LoggerFactory.getLogger(DrugOrderImagesBusiness.class);

    /**
     * Offset that moves past the last underscore when the file name is taken from an image URL.
     */
    public static final int ONE = 1;

    @Autowired
    private BiDrugOrderImagesDao biDrugOrderImagesDao;

    /**
     * Shared Spring-managed pool; export tasks are queued here while the request thread blocks
     * until each patient's batch finishes.
     */
    @Autowired
    private ThreadPoolTaskExecutor executorService;

    /**
     * Prefix of the zip file name; the current date in PDF_DATE_PATTERN form is appended to it.
     */
    private final static String MAIN_PDF_NAME = "消费明细图片";

    private final static String PDF_DATE_PATTERN = "yyyyMMdd";

    /**
     * 新增或修改订单信息图片表 数据
     * @param bo 新增时bo对象不能传入主键字段
     * @return Integer
     */
    @Override
    public Integer insertOrUpdateDrugOrderImages(DrugOrderImagesBO bo) {
        Integer id;
        //只有当主键为NULL或0时，才执行新增
        if (bo.getId() == null || bo.getId() == 0) {
            biDrugOrderImagesDao.insert(bo);
            id=bo.getId();
        } else {
            //避免数据库的数据被set为null 采用先查询 赋值的方式
            DrugOrderImagesBO selectBo = biDrugOrderImagesDao.getDrugOrderImagesByPid(bo.getId().longValue());
            // Spring copies bo's properties onto the row loaded by key, and that row is what
            // updateByPrimaryKey writes back.
            BeanUtils.copyProperties(bo, selectBo);
            biDrugOrderImagesDao.updateByPrimaryKey(selectBo);
            id=selectBo.getId();
        }
        return id;
    }

    /**
     * 根据主键删除订单信息图片表 数据
     * @param drugOrderImagesId 主键
     * @return Integer
     */
    @Override
    public Integer deleteDrugOrderImagesById(Object drugOrderImagesId) {
        Integer ret;
        if (drugOrderImagesId == null) {
            log.error("校验失败:{}", "订单信息图片表Id不能为Null");
            throw new BusinessException("-1", "订单信息图片表Id不能为Null");
        }
        ret =biDrugOrderImagesDao.deleteByPrimaryKey(drugOrderImagesId);
        return ret;
    }

    /**
     * 根据主键ID查询订单信息图片表
     * @param drugOrderImagesId 主键ID
     * @return DrugOrderImagesBO
     */
    @Override
    public DrugOrderImagesBO getDrugOrderImagesById(Long drugOrderImagesId) {
        DrugOrderImagesBO drugOrderImagesBO = biDrugOrderImagesDao.getDrugOrderImagesByPid(drugOrderImagesId);
        return drugOrderImagesBO;
    }

    /**
     * 根据复杂条件分页查询订单信息图片表 列表
     * @param pageVO
     * @param drugOrderImagesQO
     * @return PageInfo<DrugOrderImagesBO>
     */
    @Override
    public PageInfo<DrugOrderImagesBO> getDrugOrderImagesList(PageVO pageVO, DrugOrderImagesQO drugOrderImagesQO) {
        //开启分页
        PageHelper.startPage(pageVO.getPageIndex().intValue(), pageVO.getPageSize().intValue());
        List<DrugOrderImagesBO> drugOrderImagesBOList = biDrugOrderImagesDao.getDrugOrderImagesList(drugOrderImagesQO);
        PageInfo<DrugOrderImagesBO> drugOrderImagesBOPageInfo = new PageInfo<>(drugOrderImagesBOList);
        return drugOrderImagesBOPageInfo;
    }
    /**
     * 导出消费明细图片压缩包
     * @param drugOrderImagesVO 请求入参
     * @param response 响应
     */
    @Override
    public void exportConsumptionImages(DrugOrderImagesVO drugOrderImagesVO, HttpServletResponse response)  {
        // A null request or an empty patient list fails at once with code "1", before any query or
        // file work.
        if(ObjectUtils.isEmpty(drugOrderImagesVO)||CollectionUtils.isEmpty(drugOrderImagesVO.getPatientList())){
            throw new BusinessException(String.valueOf(1),"患者集合不能空");
        }
        List<PatientInfoOrderImagesBO> drugOrderImagesBypatientinfo = biDrugOrderImagesDao.getDrugOrderImagesBypatientinfo(drugOrderImagesVO);
        if(CollectionUtils.isEmpty(drugOrderImagesBypatientinfo)){
            throw new BusinessException(String.valueOf(1),"导出患者图片为空");
        }
        // Both export directories are built from the filesystem location of bootstrap.yml on the
        // classpath. The zip folder and the image folder each get their own segment from
        // RandomUtils.generateRandom(10).
        String path = this.getClass().getClassLoader().getResource("bootstrap.yml").getPath();
        String zipPath = FileUtils.getPath(path, "consumeImagesZip/" + RandomUtils.generateRandom(10) + "/");
        String imagesFilePath =FileUtils.getPath(path,"consumeImagesPath/" + RandomUtils.generateRandom(10) + "/");
        for(PatientInfoOrderImagesBO patientInfoOrderImages:drugOrderImagesBypatientinfo){
            List<DrugOrderImagesBO> orderImagesList = patientInfoOrderImages.getDrugOrderImagesList();
            // The per-patient folder is the image root plus the patient name and phone joined with
            // no separator, ending in a slash.
            String imagesPath = imagesFilePath+patientInfoOrderImages.getPatientName() + patientInfoOrderImages.getPatientPhone()+"/";
            long count = orderImagesList.stream().filter(s -> StringUtils.isNotBlank(s.getImageUrl())).count();
            // The latch is sized with the same blank-URL filter used for submission, so it reaches
            // zero once every submitted task has counted down. The long count is converted to int
            // through a string.
            CountDownLatch countDownLatch=new CountDownLatch(Integer.parseInt(String.valueOf(count)));
            orderImagesList.stream().filter(s -> StringUtils.isNotBlank(s.getImageUrl())).forEach(drugOrderImagesBO -> {
                executorService.submit(()->{
                    //下载
                    log.info(drugOrderImagesBO.getImageUrl());
                    // Takes everything after the last underscore as the file name, e.g.
                    // .../abc_123.png gives 123.png. A URL with no underscore gives lastIndexOf
                    // -1, plus one is 0, so the whole URL becomes the name.
                    String fileName = drugOrderImagesBO.getImageUrl().substring(drugOrderImagesBO.getImageUrl().lastIndexOf("_")+ONE);
                    // A name containing path parts such as ../ can resolve outside the export
                    // root; such images are logged and skipped instead of downloaded.
                    if (isWithinDir(imagesFilePath, imagesPath, fileName)) {
                        UrlConnectionFileUtil.downLoadFromUrl(drugOrderImagesBO.getImageUrl(),fileName,imagesPath);
                    } else {
                        log.warn("图片保存路径不在导出目录内,已跳过:{}", drugOrderImagesBO.getImageUrl());
                    }
                    // Counts down on both the download branch and the skip branch, so the waiting
                    // request thread is released either way.
                    countDownLatch.countDown();
                });
            });
            try {
                // Blocks until all of this patient's tasks finish, so patients are handled one
                // after another while each patient's images download in parallel.
                countDownLatch.await();
            } catch (InterruptedException e) {
                log.error("countDownLatch.await()异常------>{}",e);
                // Restores the interrupt flag. The loop still goes on to the next patient and the
                // zip step.
                Thread.currentThread().interrupt();
            }
        }
        // Zips the whole image root, covering every patient folder, and writes the result to the
        // response.
        ZipUtils.fileToZip(imagesFilePath,zipPath,MAIN_PDF_NAME+DateFormatUtils.format(new Date(), PDF_DATE_PATTERN),true,response);

    }

    /**
     * 判断文件是否位于基础目录之内
     */
    private static boolean isWithinDir(String baseDir, String dir, String fileName) {
        // Canonical paths resolve .. segments before the comparison. The base gets a trailing
        // separator, so a root of /x/img accepts /x/img/p/a.png but not /x/img2/a.png. An
        // IOException counts as outside.
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(dir, fileName).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
