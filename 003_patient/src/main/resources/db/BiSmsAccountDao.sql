-- SMS provider sub-account per brand (SmsSubAccountDo); status "1" usable
CREATE TABLE IF NOT EXISTS ps_sms_account (
  pharmaceutical_id VARCHAR(64) NOT NULL,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  user_name VARCHAR(128) NULL,
  mobile VARCHAR(32) NULL,
  corp VARCHAR(255) NULL,
  app_key VARCHAR(128) NULL,
  app_secret VARCHAR(128) NULL,
  present_balance INT NULL DEFAULT 0,
  total_used INT NULL DEFAULT 0,
  status VARCHAR(8) NULL DEFAULT '1',
  password VARCHAR(128) NULL,
  PRIMARY KEY (pharmaceutical_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
