CREATE TABLE IF NOT EXISTS ps_patient_edu_info (
    id BIGINT NOT NULL AUTO_INCREMENT,
    create_time DATETIME NULL,
    create_person VARCHAR(64) NULL,
    update_time DATETIME NULL,
    pharmaceutical_id VARCHAR(64) NULL,
    status INT NULL,
    theme VARCHAR(255) NULL,
    activity_start_time DATETIME NULL,
    activity_end_time DATETIME NULL,
    location VARCHAR(255) NULL,
    organizer VARCHAR(255) NULL,
    speaker VARCHAR(128) NULL,
    main_image_url VARCHAR(1024) NULL,
    introduction TEXT NULL,
    activity_status INT NULL,
    other_image_url TEXT NULL,
    task_patient_count INT NULL,
    condition_json TEXT NULL,
    sms_condition VARCHAR(1024) NULL,
    sms_theme VARCHAR(255) NULL,
    sms_template_content TEXT NULL,
    sms_condition_names VARCHAR(1024) NULL,
    sms_send_flag INT NULL,
    sms_send_time DATETIME NULL,
    platform INT NULL,
    PRIMARY KEY (id),
    KEY idx_patient_edu_info_theme (theme)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ps_patient_edu_patient_reg (
    id BIGINT NOT NULL AUTO_INCREMENT,
    create_time DATETIME NULL,
    update_time DATETIME NULL,
    status INT NULL,
    patient_edu_id BIGINT NULL,
    patient_id VARCHAR(64) NULL,
    PRIMARY KEY (id),
    KEY idx_patient_edu_patient_reg_edu (patient_edu_id),
    KEY idx_patient_edu_patient_reg_patient (patient_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ps_patient_edu_online_reg (
    id BIGINT NOT NULL AUTO_INCREMENT,
    create_time DATETIME NULL,
    update_time DATETIME NULL,
    status INT NULL,
    patient_edu_id BIGINT NULL,
    patient_id VARCHAR(64) NULL,
    sign_status INT NULL,
    PRIMARY KEY (id),
    KEY idx_patient_edu_online_reg_edu (patient_edu_id),
    KEY idx_patient_edu_online_reg_patient (patient_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ps_patient_edu_sign_info (
    id BIGINT NOT NULL AUTO_INCREMENT,
    create_time DATETIME NULL,
    update_time DATETIME NULL,
    status INT NULL,
    open_id VARCHAR(128) NULL,
    platform INT NULL,
    PRIMARY KEY (id),
    KEY idx_patient_edu_sign_info_open_id (open_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
