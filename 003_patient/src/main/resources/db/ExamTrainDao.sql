-- trainings (PsExamTrainVo); status as papers; is_exam 1 with evaluation, 2 without
CREATE TABLE IF NOT EXISTS ps_exam_train (
    id VARCHAR(64) NOT NULL,
    create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NULL,
    creator_id VARCHAR(64) NULL,
    update_by VARCHAR(64) NULL,
    name VARCHAR(255) NULL,
    brand_id VARCHAR(64) NULL,
    begin_time DATETIME NULL,
    end_time DATETIME NULL,
    publish_time DATETIME NULL,
    status INT NULL DEFAULT 1,
    is_exam INT NULL,
    total_questions INT NULL,
    exam_counts INT NULL,
    total_point INT NULL DEFAULT 100,
    PRIMARY KEY (id),
    KEY idx_exam_train_brand (brand_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
