CREATE TABLE IF NOT EXISTS patient_user (
    id           BIGINT      NOT NULL AUTO_INCREMENT,
    uuid         VARCHAR(64),
    user_id      BIGINT      NOT NULL DEFAULT 0 COMMENT '0表示没有用户(PUCT)',
    patient_id   BIGINT      NOT NULL,
    hospital_id  BIGINT,
    relationship INT COMMENT '301本人 305PUCT',
    display_name VARCHAR(64),
    name         VARCHAR(64),
    view_id      VARCHAR(64) COMMENT '就诊卡号',
    status       INT         NOT NULL DEFAULT 1 COMMENT '1有效 -1解绑',
    create_time  DATETIME    NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time  DATETIME    NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_patient_user_user (user_id, hospital_id),
    KEY idx_patient_user_patient (patient_id),
    KEY idx_patient_user_uuid (uuid),
    KEY idx_patient_user_view_id (view_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '用户绑定的就诊人';
