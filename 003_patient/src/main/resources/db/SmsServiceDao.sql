-- SMS batches (SmsBatchSendDo); send_status SmsSubmitStatus (0 waiting, 1 passed, 2 not passed)
CREATE TABLE IF NOT EXISTS ps_sms_send (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  create_person VARCHAR(255) NULL,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  pharmaceutical_id VARCHAR(64) NULL,
  theme VARCHAR(255) NULL,
  send_status INT NULL DEFAULT 0,
  content TEXT NULL,
  member_condition VARCHAR(1024) NULL,
  send_count INT NULL,
  status INT NULL DEFAULT 1,
  patient_ids MEDIUMTEXT NULL,
  PRIMARY KEY (id),
  KEY idx_sms_send_brand (pharmaceutical_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- SMS messages of a batch (SmsSendDetailDo); status_code SmsSendStatusEnum (0 waiting report, 1 delivered, 2 failed, 3 submitted)
CREATE TABLE IF NOT EXISTS ps_sms_send_detail (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  send_id BIGINT NULL,
  sms_id VARCHAR(64) NULL,
  phone_num VARCHAR(32) NULL,
  patient_member_no VARCHAR(64) NULL,
  patient_name VARCHAR(255) NULL,
  content TEXT NULL,
  status_code INT NULL,
  success_flag INT NULL,
  status_desc VARCHAR(255) NULL,
  report_time DATETIME NULL,
  pharmaceutical_id VARCHAR(64) NULL,
  area VARCHAR(255) NULL,
  store_code VARCHAR(64) NULL,
  store_name VARCHAR(255) NULL,
  store_id VARCHAR(64) NULL,
  sms_fail_flag INT NULL DEFAULT 1,
  sms_order_id VARCHAR(64) NULL,
  PRIMARY KEY (id),
  KEY idx_sms_detail_send (send_id),
  KEY idx_sms_detail_sms (sms_id),
  KEY idx_sms_detail_brand (pharmaceutical_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- SMS templates (SmsTemplateDo)
CREATE TABLE IF NOT EXISTS ps_sms_template (
  id VARCHAR(64) NOT NULL,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  create_person VARCHAR(255) NULL,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  pharmaceutical_id VARCHAR(64) NULL,
  template_no INT NULL,
  theme VARCHAR(255) NULL,
  content TEXT NULL,
  status INT NULL DEFAULT 1,
  member_condition VARCHAR(1024) NULL,
  member_condition_name VARCHAR(1024) NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- SMS recharge orders (SmsPayOrderDo); pay_status 1 waiting pay, 2 paid; handle_status 1 dealing, 2 done
CREATE TABLE IF NOT EXISTS ps_sms_order (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  create_person VARCHAR(255) NULL,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  pharmaceutical_id VARCHAR(64) NULL,
  order_seq VARCHAR(64) NULL,
  pay_amount DECIMAL(18,2) NULL,
  bank_no VARCHAR(128) NULL,
  pay_channel INT NULL,
  pay_time DATETIME NULL,
  pay_status INT NULL,
  handle_status INT NULL,
  status INT NULL DEFAULT 1,
  combo_quota VARCHAR(64) NULL,
  handle_time DATETIME NULL,
  PRIMARY KEY (id),
  KEY idx_sms_order_seq (order_seq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- provider failure codes (SmsPushFailCodeDo)
CREATE TABLE IF NOT EXISTS ps_sms_fail_code (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  fail_code VARCHAR(64) NULL,
  `desc` VARCHAR(255) NULL,
  PRIMARY KEY (id),
  KEY idx_sms_fail_code (fail_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- SMS / follow-up blacklist (PsBackListEmp); service_type BackListServiceTypeEnum; status 1 valid, -1 removed
-- (the code inserts rows without a status and reads status = 1)
CREATE TABLE IF NOT EXISTS ps_backlist_emp (
  id VARCHAR(64) NOT NULL,
  patient_id VARCHAR(64) NULL,
  service_type INT NULL,
  remark VARCHAR(512) NULL,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  create_person_id VARCHAR(64) NULL,
  status INT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_backlist_patient (patient_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
