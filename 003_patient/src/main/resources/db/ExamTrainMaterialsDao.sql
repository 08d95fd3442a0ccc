-- training materials (PsExamTrainMaterialsVo; categoryName and isTrain are computed); status 1 valid, -1 deleted
CREATE TABLE IF NOT EXISTS ps_exam_train_materials (
    id VARCHAR(64) NOT NULL,
    create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NULL,
    creator_id VARCHAR(64) NULL,
    update_by VARCHAR(64) NULL,
    status INT NULL DEFAULT 1,
    name VARCHAR(255) NULL,
    brand_id VARCHAR(64) NULL,
    fileurl VARCHAR(1024) NULL,
    content MEDIUMTEXT NULL,
    category_id BIGINT NULL,
    PRIMARY KEY (id),
    KEY idx_exam_train_materials_brand (brand_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- materials an employee finished within a training participation (PsExamTrainMaterialsRecord)
CREATE TABLE IF NOT EXISTS ps_exam_train_materials_record (
    id VARCHAR(64) NOT NULL,
    create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
    emp_train_id VARCHAR(64) NULL,
    train_materials_id VARCHAR(64) NULL,
    PRIMARY KEY (id),
    KEY idx_exam_train_materials_record_emp (emp_train_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
