-- coupon and telephone marketing campaigns (CouponMarketDo) and their target regs
CREATE TABLE IF NOT EXISTS ps_coupon_market_info (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  create_person VARCHAR(64) NULL,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  brand_id VARCHAR(64) NULL,
  status INT NULL,
  market_theme VARCHAR(255) NULL,
  market_type INT NULL,
  activity_start_time DATETIME NULL,
  activity_end_time DATETIME NULL,
  effect_store_type INT NULL,
  effect_patient_type INT NULL,
  effect_drug_type INT NULL,
  sms_send_flag INT NULL,
  patient_id_str TEXT NULL,
  sms_conditions VARCHAR(512) NULL,
  sms_theme VARCHAR(255) NULL,
  sms_template_content VARCHAR(1024) NULL,
  sms_condition_names VARCHAR(512) NULL,
  target_send_person_nums INT NULL,
  fatal_send_person_nums INT NULL,
  one_consumer_amount VARCHAR(32) NULL,
  send_coupon_nums INT NULL,
  grant_time VARCHAR(32) NULL,
  condition_total_flag INT NULL,
  condition_json TEXT NULL,
  is_all INT NULL,
  type INT NULL,
  visit_person_type INT NULL,
  assistant_grant_rule INT NULL,
  assistant_task_count INT NULL,
  patient_grant_rule INT NULL,
  script TEXT NULL,
  duration INT NULL,
  PRIMARY KEY (id),
  KEY idx_coupon_market_brand (brand_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ps_coupon_market_drug_reg (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  coupon_market_id BIGINT NULL,
  drug_id VARCHAR(64) NULL,
  product_name VARCHAR(255) NULL,
  product_code VARCHAR(64) NULL,
  manufacturer VARCHAR(255) NULL,
  drug_spec VARCHAR(255) NULL,
  drug_category VARCHAR(64) NULL,
  PRIMARY KEY (id),
  KEY idx_market_drug_market (coupon_market_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ps_coupon_market_store_reg (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  coupon_market_id BIGINT NULL,
  store_id VARCHAR(64) NULL,
  store_code VARCHAR(64) NULL,
  store_name VARCHAR(255) NULL,
  PRIMARY KEY (id),
  KEY idx_market_store_market (coupon_market_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ps_coupon_market_coupon_reg (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  coupon_market_id BIGINT NULL,
  coupon_id BIGINT NULL,
  coupon_name VARCHAR(255) NULL,
  coupon_amount DOUBLE NULL,
  coupon_min_limit_amount DOUBLE NULL,
  coupon_nums INT NULL,
  PRIMARY KEY (id),
  KEY idx_market_coupon_market (coupon_market_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ps_coupon_market_patient_reg (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  coupon_market_id BIGINT NULL,
  patient_name VARCHAR(64) NULL,
  patient_phone VARCHAR(32) NULL,
  patient_member_no VARCHAR(64) NULL,
  patient_sex VARCHAR(8) NULL,
  patient_birthday VARCHAR(32) NULL,
  age INT NULL,
  active_store_name VARCHAR(255) NULL,
  patient_id VARCHAR(64) NULL,
  PRIMARY KEY (id),
  KEY idx_market_patient_market (coupon_market_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ps_market_account_reg (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  coupon_market_id BIGINT NULL,
  account_id VARCHAR(64) NULL,
  store_id VARCHAR(64) NULL,
  login_name VARCHAR(128) NULL,
  PRIMARY KEY (id),
  KEY idx_market_account_market (coupon_market_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ps_coupon_market_patient_bak (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  coupon_market_id BIGINT NULL,
  patient_id VARCHAR(64) NULL,
  fatal_send_count INT NULL,
  PRIMARY KEY (id),
  KEY idx_market_bak_market (coupon_market_id, patient_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
