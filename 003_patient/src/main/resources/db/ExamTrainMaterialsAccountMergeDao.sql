-- accounts a training material is assigned to (PsExamTrainMaterialsAccountMergeVo)
CREATE TABLE IF NOT EXISTS ps_exam_train_materials_account_merge (
    id BIGINT NOT NULL AUTO_INCREMENT,
    materials_id VARCHAR(64) NULL,
    account_id VARCHAR(64) NULL,
    PRIMARY KEY (id),
    KEY idx_exam_train_materials_account_merge_materials (materials_id),
    KEY idx_exam_train_materials_account_merge_account (account_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
