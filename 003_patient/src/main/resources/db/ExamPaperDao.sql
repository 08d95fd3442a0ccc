-- exam papers (PsExamPaperVo); status QuestionStatusEnum: 0 deleted, 1 to publish, 2 published, 3 disabled
CREATE TABLE IF NOT EXISTS ps_exam_paper (
    id VARCHAR(64) NOT NULL,
    create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NULL,
    paper_name VARCHAR(64) NULL,
    duration VARCHAR(16) NULL,
    total_point INT NULL,
    total_questions INT NULL,
    pass_point INT NULL,
    status INT NULL DEFAULT 1,
    brand_id VARCHAR(64) NULL,
    creator_id VARCHAR(64) NULL,
    update_by VARCHAR(64) NULL,
    PRIMARY KEY (id),
    KEY idx_exam_paper_brand (brand_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
