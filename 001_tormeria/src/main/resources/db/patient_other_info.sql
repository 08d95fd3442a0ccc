CREATE TABLE IF NOT EXISTS patient_other_info (
    id          BIGINT   NOT NULL AUTO_INCREMENT,
    patient_id  BIGINT,
    case_id     BIGINT,
    content     TEXT,
    status      INT      NOT NULL DEFAULT 1 COMMENT '1有效 -1删除',
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '患者病例其他信息';
