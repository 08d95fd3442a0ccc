-- a brand's wallet: cash balance and package quotas, rebuilt from its paid orders (PharmaceuticalAccount)
CREATE TABLE IF NOT EXISTS ps_pharmaceutical_account (
  pharmaceutical_id VARCHAR(64) NOT NULL,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  money_balance DOUBLE NULL DEFAULT 0,
  sms_base_balance INT NULL DEFAULT 0,
  sms_marketing_balance INT NULL DEFAULT 0,
  voice_balance INT NULL DEFAULT 0,
  status INT NULL DEFAULT 1,
  PRIMARY KEY (pharmaceutical_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- top-ups and package purchases (PharmaceuticalOrderRecord); package_type PackageTypeEnum, pay_channel PayAccountChannelEnum,
-- pay_status PayOrderRecordStatusEnum; current_balance = cash balance after the order; seq keeps the order of insertion
CREATE TABLE IF NOT EXISTS ps_pharmaceutical_order_record (
  id VARCHAR(64) NOT NULL,
  seq BIGINT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  pharmaceutical_id VARCHAR(64) NULL,
  package_type INT NULL,
  create_person VARCHAR(64) NULL,
  order_seq VARCHAR(64) NULL,
  pay_amount DOUBLE NULL,
  buy_count INT NULL,
  current_balance DOUBLE NULL,
  combo_quota INT NULL,
  balance_quota INT NULL,
  unit_price DOUBLE NULL,
  bank_no VARCHAR(64) NULL,
  bank_card_no VARCHAR(64) NULL,
  bank_card_name VARCHAR(128) NULL,
  transfer_time DATETIME NULL,
  pay_channel INT NULL,
  pay_time DATETIME NULL,
  pay_status INT NULL,
  handle_status INT NULL,
  status INT NULL DEFAULT 1,
  PRIMARY KEY (id),
  UNIQUE KEY uk_order_record_seq (seq),
  KEY idx_order_record_company (pharmaceutical_id),
  KEY idx_order_record_order_seq (order_seq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- packages on sale (PharmaceuticalPackage)
CREATE TABLE IF NOT EXISTS ps_pharmaceutical_package (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  package_type INT NULL,
  package_name VARCHAR(128) NULL,
  total_count INT NULL,
  unit_price DOUBLE NULL,
  total_price DOUBLE NULL,
  status INT NULL DEFAULT 1,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
