-- evaluations taken within a training participation (PsExamTrainRecordExamVo; trainName comes from the training)
CREATE TABLE IF NOT EXISTS ps_exam_train_record_exam (
    id VARCHAR(64) NOT NULL,
    train_record_id VARCHAR(64) NULL,
    account_id VARCHAR(64) NULL,
    exam_begin_time DATETIME NULL,
    exam_end_time DATETIME NULL,
    points DECIMAL(10, 2) NULL,
    PRIMARY KEY (id),
    KEY idx_exam_train_record_exam_record (train_record_id),
    KEY idx_exam_train_record_exam_account (account_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
