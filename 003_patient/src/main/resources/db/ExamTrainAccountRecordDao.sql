-- participants of a training (PsExamTrainAccountRecordVo); train_status 1 not started, 2 studying, 3 evaluated
CREATE TABLE IF NOT EXISTS ps_exam_train_account_record (
    id VARCHAR(64) NOT NULL,
    create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NULL,
    train_id VARCHAR(64) NULL,
    account_id VARCHAR(64) NULL,
    train_status INT NULL DEFAULT 1,
    PRIMARY KEY (id),
    KEY idx_exam_train_account_record_train (train_id),
    KEY idx_exam_train_account_record_account (account_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
